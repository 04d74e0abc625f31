/*
 * Tests GsonRequest sent through VolleyProvider's request queue, VolleyErrorParser,
 * VolleyProvider.parseError and JsonHandler. Each request writes its outcome into the shared
 * answer slots from callbacks on the main looper, and awaitMain pumps that looper until a slot is
 * filled. The JsonHandler test runs directly, with no server, and checks list parsing and a
 * circular object graph round trip.
 */
package com.fennenex.utillibrary.IO;

import static com.fennenex.utillibrary.IO.LocalServer.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolleyJsonTest {

    public static class Song {
        public String name;
        public int views;
    }

    public static class ApiError {
        public String message;
    }

    public static class Node {
        public String name;
        public Node next;
    }

    /**
     * Slot 0 holds the success result or parsed error body, 1 the error or code, 2 the User-Agent
     * seen by the server, and 3 the parsed ErrorCode.
     */
    private final Object[] answer = new Object[4];

    private static byte[] gzip(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the GZIP stream writes its trailer, so the bytes are read only after the try
        // block.
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    @Test
    public void jsonRequestThroughVolleyIsParsedByGson() throws Exception {
        // The body is gzipped with Content-Encoding set, and the accents check that the text is
        // decoded as UTF-8 once unzipped.
        byte[] body = gzip("{\"name\":\"Águas de Março\",\"views\":12}");
        try (LocalServer server = new LocalServer().route("/song", 200, (exchange, request) -> {
            answer[2] = exchange.getRequestHeaders().getFirst("User-Agent");
            return body;
        }, "Content-Encoding", "gzip")) {
            // This form takes a User-Agent, which the server stores in slot 2; the POST test uses
            // the form without one.
            GsonRequest<Song> request = new GsonRequest<>(Request.Method.GET, server.url("/song"), "LetrasUA", Song.class,
                    song -> answer[0] = song, error -> answer[1] = error);
            VolleyProvider.getRequestQueue().add(request);
            // Waiting for either callback lets a failure end the wait too; the cast of slot 0 then
            // fails instead of timing out.
            awaitMain(() -> answer[0] != null || answer[1] != null);
            Song song = (Song) answer[0];
            assertEquals("Águas de Março", song.name);
            assertEquals(12, song.views);
            assertEquals("LetrasUA", answer[2]);
            assertEquals(200, request.getStatusCode());
        }
    }

    @Test
    public void aPostSendsItsParamsAsAForm() throws Exception {
        try (LocalServer server = new LocalServer().route("/song", 201, (exchange, request) ->
                ("{\"name\":\"" + exchange.getRequestMethod() + " " + request + "\"}").getBytes(StandardCharsets.UTF_8))) {
            GsonRequest<Song> request = new GsonRequest<>(Request.Method.POST, server.url("/song"), Song.class,
                    song -> answer[0] = song, error -> answer[1] = error);
            request.setParams(Collections.singletonMap("q", "águas"));
            VolleyProvider.getRequestQueue().add(request);
            awaitMain(() -> answer[0] != null || answer[1] != null);
            // Volley ends each encoded param with &
            assertEquals("POST q=%C3%A1guas&", ((Song) answer[0]).name);
            assertEquals(201, request.getStatusCode());
        }
    }

    @Test
    public void anErrorAnswerIsParsedIntoItsBodyAndCode() throws Exception {
        try (LocalServer server = new LocalServer().route("/song", 404, "{\"message\":\"no such song\"}")) {
            // The anonymous subclass works as the request's error listener and receives the 404
            // body already parsed into ApiError.
            VolleyErrorParser<ApiError> parser = new VolleyErrorParser<ApiError>(ApiError.class) {
                @Override
                public void onErrorResponse(ApiError errorBody, int errorCode, String errorMessage, VolleyError rawError) {
                    answer[0] = errorBody;
                    answer[1] = errorCode;
                    answer[3] = VolleyProvider.parseError(rawError);
                }
            };
            VolleyProvider.getRequestQueue().add(new GsonRequest<>(Request.Method.GET, server.url("/song"), Song.class, song -> { }, parser));
            awaitMain(() -> answer[0] != null);
            assertEquals("no such song", ((ApiError) answer[0]).message);
            assertEquals(404, answer[1]);
            // parseError maps the raw 404 error to the NOT_FOUND constant.
            assertSame(HttpRequestManager.ErrorCode.NOT_FOUND, answer[3]);
        }
    }

    @Test
    public void noAnswerAtAllGivesNoBodyAndNoInternet() throws Exception {
        // The port is bound and then released, so the request finds nothing listening there.
        LocalServer server = new LocalServer();
        String url = server.url("/song");
        server.close();
        VolleyProvider.getRequestQueue().add(new GsonRequest<>(Request.Method.GET, url, Song.class, song -> { },
                new VolleyErrorParser<ApiError>(ApiError.class) {
                    @Override
                    public void onErrorResponse(ApiError errorBody, int errorCode, String errorMessage, VolleyError rawError) {
                        answer[0] = errorCode;
                        answer[1] = errorBody;
                        answer[3] = VolleyProvider.parseError(rawError);
                    }
                }));
        awaitMain(() -> answer[0] != null);
        // With no response at all the code is -1 and there is no body to parse, and parseError
        // reports NO_INTERNET.
        assertEquals(-1, answer[0]);
        assertNull(answer[1]);
        assertSame(HttpRequestManager.ErrorCode.NO_INTERNET, answer[3]);
    }

    private static JsonHandler nodeHandler() {
        return new JsonHandler() {
            @Override
            public <T> Class[] getCircularDependenciesClasses(Class<T> tClass) {
                // Only Node is declared circular; every other class gets null and is handled
                // without a graph adapter.
                return tClass == Node.class ? new Class[]{Node.class} : null;
            }
        };
    }

    @Test
    public void jsonHandlerReadsListsAndKeepsCircularGraphs() {
        // The second item has no views field, so Gson leaves it at the int default of 0.
        ArrayList<?> songs = nodeHandler().getParsedArray("[{\"name\":\"a\",\"views\":1},{\"name\":\"b\"}]", Song.class);
        assertEquals("b", ((Song) songs.get(1)).name);

        Node first = new Node();
        first.name = "first";
        first.next = new Node();
        first.next.name = "second";
        // first points to second and second back to first, a cycle plain serialization could not
        // end.
        first.next.next = first;
        // each handler registers its graph adapter once per call on its shared builder
        Node read = (Node) nodeHandler().getParsedObj(nodeHandler().serializeObj(first, Node.class), Node.class);
        assertEquals("second", read.next.name);
        // assertSame shows the cycle is rebuilt as the same object, not as a copy of first.
        assertSame(read, read.next.next);
    }
}
