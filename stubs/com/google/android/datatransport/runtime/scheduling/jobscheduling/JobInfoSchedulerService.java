// Compile-only shim: Google datatransport JobInfoSchedulerService used by library code merged into MultiTask; no job runs through it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int a;
}
