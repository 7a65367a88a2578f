// Stand-in for the app's backends: one in-process netty-socketio server on a free loopback port, serving the ride socket (RideDispatch) and, on the same port, every other HTTP path through an HttpRoutes.
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponse;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

/**
 * Start it, and the system property {@value #ADDRESS_PROPERTY} holds "http://127.0.0.1:PORT/"
 * until it is stopped. Paths under /socket.io/ are the ride socket; everything else goes to the
 * HttpRoutes given (by default every request answers 404 with a JSON error).
 */
public class StandInServer {

    public static final String ADDRESS_PROPERTY = "yolo.server";

    private static final String HOST = "127.0.0.1";
    private static final String SOCKET_CONTEXT = "/socket.io";
    private static final int MAX_HTTP_CONTENT = 16 * 1024 * 1024;

    private final HttpRoutes routes;
    private final RideDispatch rideDispatch = new RideDispatch();
    private SocketIOServer server;
    private int port;

    public StandInServer() {
        this(null);
    }

    public StandInServer(HttpRoutes routes) {
        this.routes = routes != null ? routes : (method, path, query, headers, body) -> null;
    }

    public synchronized StandInServer start() {
        if (server != null) {
            return this;
        }
        RuntimeException failure = null;
        // A free port is picked and then bound; another process may take it in between, so retry.
        for (int attempt = 0; attempt < 5 && server == null; attempt++) {
            int candidate = freePort();
            Configuration configuration = new Configuration();
            configuration.setHostname(HOST);
            configuration.setPort(candidate);
            configuration.setContext(SOCKET_CONTEXT);
            configuration.setMaxHttpContentLength(MAX_HTTP_CONTENT);
            // Long polling only: on a loaded machine the client's upgrade to a WebSocket could stall
            // until the server closed the session, losing what the app had sent meanwhile.
            configuration.setTransports(Transport.POLLING);
            // The client gives up on a poll after OkHttp's 10 s read timeout and reconnects, so a
            // ping every 5 s has each poll answered in time.
            configuration.setPingInterval(5000);
            SocketIOServer candidateServer = new SocketIOServer(configuration);
            candidateServer.setPipelineFactory(new ChannelInitializer(routes));
            rideDispatch.start(candidateServer);
            try {
                candidateServer.start();
                server = candidateServer;
                port = candidate;
            } catch (Exception e) {
                rideDispatch.stop();
                candidateServer.stop();
                failure = new IllegalStateException("Could not bind " + HOST + ":" + candidate, e);
            }
        }
        if (server == null) {
            throw failure;
        }
        System.setProperty(ADDRESS_PROPERTY, getAddress());
        return this;
    }

    /**
     * Stops the ride dispatch and clears the address property at once. netty's own shutdown waits
     * about 4 s of quiet time, so it finishes in the background; the port is free after that.
     */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        rideDispatch.stop();
        SocketIOServer stopping = server;
        server = null;
        if (getAddress().equals(System.getProperty(ADDRESS_PROPERTY))) {
            System.clearProperty(ADDRESS_PROPERTY);
        }
        Thread thread = new Thread(stopping::stop, "stand-in-server-stop");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return port;
    }

    /**
     * "http://127.0.0.1:PORT/", the value the address property gets.
     */
    public String getAddress() {
        return "http://" + HOST + ":" + port + "/";
    }

    public RideDispatch getRideDispatch() {
        return rideDispatch;
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("No free loopback port", e);
        }
    }

    /**
     * netty-socketio's pipeline with the HTTP hook put in front of its authorize handler, and its
     * own answers closing their connection (see OneRequestPerConnection).
     */
    private static final class ChannelInitializer extends SocketIOChannelInitializer {

        private final HttpRoutes routes;

        ChannelInitializer(HttpRoutes routes) {
            this.routes = routes;
        }

        @Override
        protected void addSocketioHandlers(ChannelPipeline pipeline) {
            super.addSocketioHandlers(pipeline);
            pipeline.addBefore(AUTHORIZE_HANDLER, "standinHttpRoutes", new HttpHook(routes));
            pipeline.addBefore(SOCKETIO_ENCODER, "standinOneRequestPerConnection", new OneRequestPerConnection());
        }
    }

    /**
     * netty-socketio ties a connection to the session that last polled on it, so a connection
     * that the client kept alive and reused for a new session could be handed the old session's
     * disconnect. Each socket.io answer therefore asks the client to close the connection.
     */
    private static final class OneRequestPerConnection extends ChannelOutboundHandlerAdapter {

        @Override
        public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
            if (msg instanceof HttpResponse) {
                ((HttpResponse) msg).headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.CLOSE);
            }
            ctx.write(msg, promise);
        }
    }

    /**
     * Answers every aggregated HTTP request whose path is not under /socket.io/ from the routes,
     * and passes the rest on to netty-socketio.
     */
    private static final class HttpHook extends ChannelInboundHandlerAdapter {

        private final HttpRoutes routes;

        HttpHook(HttpRoutes routes) {
            this.routes = routes;
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest)) {
                ctx.fireChannelRead(msg);
                return;
            }
            FullHttpRequest request = (FullHttpRequest) msg;
            QueryStringDecoder decoder = new QueryStringDecoder(request.uri());
            String path = decoder.path();
            if (path.startsWith(SOCKET_CONTEXT + "/")) {
                ctx.fireChannelRead(msg);
                return;
            }
            boolean keepAlive = HttpUtil.isKeepAlive(request);
            Response response;
            try {
                Map<String, String> query = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> parameter : decoder.parameters().entrySet()) {
                    query.put(parameter.getKey(), parameter.getValue().isEmpty() ? "" : parameter.getValue().get(0));
                }
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (Map.Entry<String, String> header : request.headers()) {
                    headers.put(header.getKey(), header.getValue());
                }
                byte[] body = ByteBufUtil.getBytes(request.content());
                response = routes.handle(request.method().name(), path, query, headers, body);
                if (response == null) {
                    response = error(404, "No route for " + request.method().name() + " " + path);
                }
            } catch (RuntimeException e) {
                response = error(500, String.valueOf(e));
            } finally {
                request.release();
            }

            FullHttpResponse httpResponse = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    HttpResponseStatus.valueOf(response.getStatus()), Unpooled.wrappedBuffer(response.getBody()));
            if (response.getContentType() != null) {
                httpResponse.headers().set(HttpHeaderNames.CONTENT_TYPE, response.getContentType());
            }
            httpResponse.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, response.getBody().length);
            if (keepAlive) {
                httpResponse.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
                ctx.writeAndFlush(httpResponse);
            } else {
                ctx.writeAndFlush(httpResponse).addListener(ChannelFutureListener.CLOSE);
            }
        }

        private static Response error(int code, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return Response.json(code, body.toString());
        }
    }
}
