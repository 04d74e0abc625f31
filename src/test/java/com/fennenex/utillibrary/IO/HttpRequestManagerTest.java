/*
 * Exercises HttpRequestManager and the static API helpers against a LocalServer: sent method,
 * headers, User-Agent and form encoding, how statuses and failures turn into ErrorCode values,
 * read timeouts, interruption, and query parsing. The echo answer writes back what the server
 * received, so the test can assert on the request by reading the response body. A manager keeps
 * the status and error code of its last call, which is why each call is followed at once by its
 * getErrorCode check.
 */
package com.fennenex.utillibrary.IO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestManagerTest {

    private static LocalServer.Answer echo() {
        // Fields are method, User-Agent, X-Token and body, joined by bars; a missing header prints
        // as null through string concatenation.
        return (exchange, body) -> (exchange.getRequestMethod() + "|" + exchange.getRequestHeaders().getFirst("User-Agent")
                + "|" + exchange.getRequestHeaders().getFirst("X-Token") + "|" + body).getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void getAndPostSendHeadersUserAgentAndForm() throws Exception {
        try (LocalServer server = new LocalServer().route("/echo", 200, echo()).route("/lines", 200, "one\ntwo\n\nafter blank")) {
            HttpRequestManager manager = new HttpRequestManager();
            // Pairs names with values by index, so X-Token is sent as t1.
            List<NameValuePair> headers = API.getNameValuePairs(new String[]{"X-Token"}, new String[]{"t1"});
            String got = manager.callApiGet(server.url("/echo"), headers);
            assertEquals("GET|", got.substring(0, 4));
            // The bar after index 4 ends the User-Agent field, so the default agent is left
            // unchecked and only the token and an empty body are compared.
            assertEquals("|t1|", got.substring(got.indexOf('|', 4)));
            assertEquals(200, manager.getStatusCode());
            assertEquals(HttpRequestManager.ErrorCode.NO_ERROR, manager.getErrorCode());

            List<NameValuePair> form = API.getNameValuePairs(new String[]{"a", "b"}, new String[]{"1", "ç"});
            // The form is URL-encoded as UTF-8: ç becomes the two bytes %C3%A7, and pairs are
            // joined with &.
            assertEquals("POST|LetrasUA|null|a=1&b=%C3%A7", API.callApiPost(server.url("/echo"), form, "LetrasUA"));
            assertEquals("POST|LetrasUA|null|a=1&b=%C3%A7", manager.callApiPost(server.url("/echo"), form, "LetrasUA"));
            assertEquals("GET|UA2|null|", API.callApiGet(server.url("/echo"), "UA2", null));

            // Lines are joined without separators and reading stops at the blank line, so "after
            // blank" never shows up.
            assertEquals("onetwo", API.getUrlContent(server.url("/lines")));
            assertEquals("onetwo", manager.getUrlContent(server.url("/lines")));
        }
    }

    @Test
    public void statusesAndFailuresGiveTheirErrorCodes() throws Exception {
        try (LocalServer server = new LocalServer().route("/missing", 404, "no such page").route("/empty", 204, "")
                .route("/broken", 500, "oops")) {
            HttpRequestManager manager = new HttpRequestManager();
            // A 404 still hands back its body while the error code becomes NOT_FOUND.
            assertEquals("no such page", manager.callApiGet(server.url("/missing")));
            assertEquals(HttpRequestManager.ErrorCode.NOT_FOUND, manager.getErrorCode());

            // The 204 route sends no body, which gives null and EMPTY.
            assertNull(manager.callApiPost(server.url("/empty"), null));
            assertEquals(HttpRequestManager.ErrorCode.EMPTY, manager.getErrorCode());

            // API's POST hands back nothing for a server error, its GET the body
            assertNull(API.callApiPost(server.url("/broken"), null));
            assertEquals("oops", API.callApiGet(server.url("/broken")));

            // The URL is taken before close, so its port no longer answers and both GET and
            // getUrlContent fail with GENERAL.
            String closed = server.url("/x");
            server.close();
            assertNull(manager.callApiGet(closed));
            assertEquals(HttpRequestManager.ErrorCode.GENERAL, manager.getErrorCode());
            assertNull(manager.getUrlContent(closed));
            assertEquals(HttpRequestManager.ErrorCode.GENERAL, manager.getErrorCode());
        }
    }

    @Test
    public void aServerSilentPastTheReadTimeoutGivesTimeout() throws Exception {
        // The latch holds the handler silent until the assertions are done, up to 30 seconds, so
        // the manager's read timeout fires first; counting down afterwards lets the handler return
        // before the server stops.
        CountDownLatch release = new CountDownLatch(1);
        try (LocalServer server = new LocalServer().route("/slow", 200, (exchange, request) -> {
            try {
                release.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new byte[0];
        })) {
            HttpRequestManager manager = new HttpRequestManager();
            assertNull(manager.getUrlContent(server.url("/slow")));
            assertEquals(HttpRequestManager.ErrorCode.TIMEOUT, manager.getErrorCode());
            release.countDown();
        }
    }

    @Test
    public void anInterruptedManagerReadsNothing() throws Exception {
        try (LocalServer server = new LocalServer().route("/lines", 200, "one")) {
            HttpRequestManager manager = new HttpRequestManager();
            // Interrupting before any request is made still makes the next read return null.
            manager.interruptSearch();
            assertNull(manager.getUrlContent(server.url("/lines")));
        }
    }

    @Test
    public void getParamsSplitsTheQueryAndDropsAnItemWithoutValue() {
        // "z" has no value and is dropped, leaving x and y; a URL without a query gives null, as
        // do names and values of unequal length.
        List<NameValuePair> params = HttpRequestManager.getParams("http://h/p?x=1&y=2&z");
        assertEquals(2, params.size());
        assertEquals("y", params.get(1).getName());
        assertEquals("2", params.get(1).getValue());
        assertEquals("1", HttpRequestManager.getParams("http://h/p?x=1").get(0).getValue());
        assertNull(HttpRequestManager.getParams("http://h/p"));
        assertNull(API.getNameValuePairs(new String[]{"a"}, new String[0]));
    }
}
