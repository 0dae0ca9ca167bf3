/*
 * Opens a JDK HttpServer on all local addresses, sends every path to one handler and starts it. No
 * executor is set, so requests are handled one at a time on the server's own thread.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.Util;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * (start-server!) serves the default scheduler over HTTP on the port in the PORT environment
 * variable, 8080 when it is unset, and returns the running server. PORT=0 takes a free port,
 * which the returned server's address tells.
 */
public final class core$start_server_BANG_ extends AFunction {
    public Object invoke() {
        // getenv returns null when PORT is unset; an empty value is passed to parseInt as it is.
        String port = System.getenv("PORT");
        try {
            // parseInt throws NumberFormatException for a PORT that is not a decimal int, and
            // InetSocketAddress rejects a port outside 0 to 65535. A backlog of 0 asks for the
            // system default.
            HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(port == null ? "8080" : port)), 0);
            // The context "/" matches every request path, so the handler itself decides which
            // paths answer 404.
            server.createContext("/", new core$start_server_BANG_$reify__702());
            server.start();
            return server;
        } catch(IOException undeclared) {
            throw Util.sneakyThrow(undeclared);
        }
    }
}
