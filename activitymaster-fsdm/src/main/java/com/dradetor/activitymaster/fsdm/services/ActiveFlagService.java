package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.IActiveFlagService;
import com.google.inject.Singleton;

/**
 * Finds the active flags rows are given.
 */
@Singleton
public class ActiveFlagService implements IActiveFlagService<ActiveFlagService>
{
}
