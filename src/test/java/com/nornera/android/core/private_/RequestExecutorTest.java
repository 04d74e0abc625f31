/*
 * Tests RequestExecutor against a local SdkServer: token authentication with a retry after a 401,
 * routing of server error bodies through ResponseErrorParser handlers, and classifyError's mapping
 * of thrown exceptions. Each request comes from dataRequest, which points a fixed GET at the
 * server and parses the body as text. recorder puts either the result or the SdkException into the
 * shared outcome queue. Tests poll that queue with a timeout and then read the server's received
 * queue in arrival order.
 */
package com.nornera.android.core.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nornera.android.core.Preconditions;
import android.util.Base64;

import com.nornera.android.ads.exception.AdvertisementException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest
{
    private SdkServer server;
    private Context context;
    /**
     * Holds success strings and SdkException errors alike, so a test can poll once and then check
     * the type of what arrived.
     */
    private final BlockingQueue<Object> outcome = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception
    {
        server = new SdkServer();
        context = RuntimeEnvironment.getApplication();
        // The SDK's start: the shared context, and preferences of this test's application.
        Preconditions.setContext(context);
        SharedPreferencesManager.reset(context);
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    /**
     * The parser decides how error responses become exceptions; each test passes its own, so the
     * registered handlers can differ per test.
     */
    private BaseResult<String> dataRequest(ResponseErrorParser parser)
    {
        return new BaseResult<String>(parser)
        {
            @Override
            public TaskResult createTaskResult()
            {
                Request request = Request.get("https://sdk.sdkvendor.example/v4/data");
                // The URL given to Request.get is replaced before the task runs, so only the local
                // server is contacted.
                request.setUrl(server.url("/data"));
                return new TaskResult(context, request);
            }

            @Override
            public String parse(byte[] body)
            {
                // Decodes with the platform default charset; the bodies in these tests are plain
                // ASCII, so the text arrives unchanged.
                return new String(body);
            }
        };
    }

    private RequestCallback<String> recorder()
    {
        return new RequestCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                outcome.add(result);
            }

            @Override
            public void onError(SdkException error)
            {
                outcome.add(error);
            }
        };
    }

    @Test
    public void aRequestAuthenticatesFirstAndAgainAfterA401() throws Exception
    {
        // Counts token requests, so each answer hands out a new token: t1 first, then t2.
        final AtomicInteger tokens = new AtomicInteger();
        server.answers.put("/token", new SdkServer.Answer()
        {
            @Override
            public Object[] answer(SdkServer.Received request)
            {
                // expires_in is in seconds; the test later expects getExpiresIn to return 3600000,
                // that is 3600 × 1000 milliseconds.
                return new Object[]{200, "{\"access_token\":\"t" + tokens.incrementAndGet() + "\",\"expires_in\":3600}"};
            }
        });
        server.answers.put("/data", new SdkServer.Answer()
        {
            @Override
            public Object[] answer(SdkServer.Received request)
            {
                // The first token is refused, the second one accepted.
                return "Bearer t2".equals(request.headers.get("authorization"))
                        ? new Object[]{200, "payload"} : new Object[]{401, "{}"};
            }
        });
        // The service name is the local token URL; the upgrade and downgrade hooks are left empty
        // because no stored version changes in this test.
        Authentication authentication = new Authentication(context, 1, "client", "secret")
        {
            @Override
            public String getServiceName()
            {
                return server.url("/token");
            }

            @Override
            public String getUniqueName()
            {
                return "test_authentication";
            }

            @Override
            public void onUpgrade(int oldVersion, String deprecatedObj)
            {
            }

            @Override
            public void onDowngrade(int newVersion, String newerObject)
            {
            }
        };
        BaseResult<String> request = dataRequest(new ResponseErrorParser());
        request.setCallback(RequestExecutor.createJsonRequest(context, authentication));

        // The expected order at the server is: a token request giving t1, the data request with t1
        // refused by 401, a second token request giving t2, and the data request with t2 answered
        // with payload.
        RequestExecutor.enqueue(request, recorder());

        assertEquals("payload", outcome.poll(10, TimeUnit.SECONDS));
        SdkServer.Received tokenRequest = server.next();
        assertEquals("/token", tokenRequest.path);
        assertEquals("POST", tokenRequest.method);
        // The token call is expected to send the client credentials as HTTP Basic, that is the
        // Base64 of client:secret without line breaks.
        assertEquals("Basic " + Base64.encodeToString("client:secret".getBytes(), Base64.NO_WRAP),
                tokenRequest.headers.get("authorization"));
        assertEquals("grant_type=client_credentials", tokenRequest.text());
        assertEquals("Bearer t1", server.next().headers.get("authorization"));
        assertEquals("/token", server.next().path);
        assertEquals("Bearer t2", server.next().headers.get("authorization"));
        assertEquals("t2", authentication.getAccessToken());
        assertEquals(3600000L, authentication.getExpiresIn());
    }

    @Test
    public void aServerErrorGoesToTheHandlerOfItsGroup() throws Exception
    {
        server.answers.put("/data", new SdkServer.Answer()
        {
            @Override
            public Object[] answer(SdkServer.Received request)
            {
                // The error string pairs a group key with text after '#'; the test expects the
                // exception's message to be only the part before '#'.
                return new Object[]{400, "{\"errors\":[\"ads.no_fill#nothing to show\"]}"};
            }
        });
        ResponseErrorParser parser = new ResponseErrorParser();
        parser.addHandler(AdvertisementException.ERROR_HANDLER);

        RequestExecutor.enqueue(dataRequest(parser), recorder());

        Object error = outcome.poll(10, TimeUnit.SECONDS);
        // Passing the value as the assertion message shows what actually arrived when it has the
        // wrong type, including null after a timeout.
        assertTrue(String.valueOf(error), error instanceof AdvertisementException);
        assertEquals("ads.no_fill", ((SdkException) error).getMessage());
        assertNotNull(((SdkException) error).getJson());
    }

    @Test
    public void anErrorOfNoHandledGroupBecomesAGenericError() throws Exception
    {
        server.answers.put("/data", new SdkServer.Answer()
        {
            @Override
            public Object[] answer(SdkServer.Received request)
            {
                return new Object[]{400, "{\"errors\":[\"location.timeout\"]}"};
            }
        });
        ResponseErrorParser parser = new ResponseErrorParser();
        parser.addHandler(AdvertisementException.ERROR_HANDLER);

        RequestExecutor.enqueue(dataRequest(parser), recorder());

        Object error = outcome.poll(10, TimeUnit.SECONDS);
        // The exact class is compared rather than instanceof, so a subclass produced by a handler
        // would fail; location.timeout matches no added handler.
        assertEquals(SdkException.class, error.getClass());
        assertEquals("Request error: location.timeout", ((SdkException) error).getMessage());
    }

    @Test
    public void failuresAreClassified()
    {
        // classifyError is expected to map a socket timeout to RequestTimeoutException and a
        // rejected execution to a plain SdkException. It unwraps an ExecutionException and returns
        // the same DataException it carried, and wraps anything else in SdkUnhandledException.
        assertTrue(RequestExecutor.classifyError(new java.net.SocketTimeoutException()) instanceof RequestTimeoutException);
        assertTrue(RequestExecutor.classifyError(new java.util.concurrent.RejectedExecutionException()).getClass() == SdkException.class);
        DataException data = new DataException("bad");
        assertTrue(RequestExecutor.classifyError(new java.util.concurrent.ExecutionException(data)) == data);
        assertTrue(RequestExecutor.classifyError(new IllegalStateException()) instanceof SdkUnhandledException);
    }
}
