/*
 * Calls the injected cleanup service's cleanup inside one transaction, set by the JTA annotation,
 * when postLoad is invoked.
 */
package com.dradetor.activitymaster.fsdm.injections;

import com.google.inject.Inject;

import jakarta.transaction.Transactional;

import lombok.extern.java.Log;

@Log
public class DataCleanupPostStartup
{
    @Inject
    private DataCleanupService dataCleanupService;

    @Transactional
    public void postLoad() {
        dataCleanupService.cleanup();
    }

}
