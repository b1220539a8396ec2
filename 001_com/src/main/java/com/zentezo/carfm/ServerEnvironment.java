/*
 * Lists three server endpoints, each with a host, a main port, a domain and a port list.
 */
package com.zentezo.carfm;

public enum ServerEnvironment {
    STAGING("203.0.113.10", 10005, "203.0.113.10", new int[] {10005}),
    PRODUCTION("long.radio.example", 80, "long.radio.example", new int[] {80, 443, 10005}),
    TESTING("203.0.113.20",10006, "203.0.113.20", new int[] {10006});
    
    public final String host;
    public final int port;
    public final String protocol;
    public final String domain;
    public final int[] ports;
    /** The upload server (UploadSocketMgr): this environment's domain and port. */
    public final String uploadHost;
    public final int uploadPort;
    
    /**
     * protocol is always http, and the upload endpoint reuses domain and port. The ports array is
     * kept by reference, so changing its elements changes the constant.
     */
    ServerEnvironment(String host, int port, String domain, int[] ports) {
        this.host = host;
        this.port = port;
        this.domain = domain;
        this.ports = ports;
        this.protocol = "http";
        this.uploadHost = domain;
        this.uploadPort = port;
    }
    
}
