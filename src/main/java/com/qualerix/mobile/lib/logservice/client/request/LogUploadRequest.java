/*
 * Immutable upload target and payload: LogClient prefixes the project to the endpoint host and
 * puts the log store in the path.
 */
package com.qualerix.mobile.lib.logservice.client.request;

import com.qualerix.mobile.lib.logservice.client.model.LogGroup;

public class LogUploadRequest {

    public final String project;
    public final String logStore;
    public final LogGroup logGroup;

    public LogUploadRequest(String project, String logStore, LogGroup logGroup) {
        this.project = project;
        this.logStore = logStore;
        this.logGroup = logGroup;
    }
}
