package com.dradetor.activitymaster.fsdm.services;

import com.dradetor.activitymaster.fsdm.client.services.ISecurityTokenService;
import com.google.inject.Singleton;

/**
 * Finds the security tokens rows are secured for.
 */
@Singleton
public class SecurityTokenService implements ISecurityTokenService<SecurityTokenService>
{
}
