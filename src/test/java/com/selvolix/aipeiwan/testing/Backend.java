package com.selvolix.aipeiwan.testing;

import com.selvolix.aipeiwan.server.ReplacementServer;

/** The replacement server, started once per JVM; the "aipeiwan.server" setting points the app at it. */
public final class Backend {
    private static ReplacementServer server;

    private Backend() {
    }

    public static synchronized ReplacementServer server() {
        if (server == null) {
            try {
                server = ReplacementServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("aipeiwan.server", server.baseUrl());
        }
        return server;
    }

    public static String url() {
        return server().baseUrl();
    }
}
