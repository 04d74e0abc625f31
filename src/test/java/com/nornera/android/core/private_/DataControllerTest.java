/*
 * Tests the analytics path from event to upload. Events go into an EventStore backed by a test
 * database, and a DataController built with consent, a JSON processor and a requestor posts them
 * in batches to a local SdkServer. Each test sets consent first, adds events, then enables the
 * controller or calls onTick to start a sync. It then reads the server's received requests and the
 * store's row count. The store is read on a worker thread through storedEvents, and
 * waitForStoredEvents polls because the count can lag behind the controller's calls. The last two
 * tests call EventStore.addEvent directly to check what it returns after a failed write or a
 * failed open.
 */
package com.nornera.android.core.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.nornera.android.core.Preconditions;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class DataControllerTest
{
    /**
     * Local HTTP server whose received requests are read through next() and poll().
     */
    private SdkServer server;
    private Context context;
    private ConsentState consent;
    private EventStore store;

    @Before
    public void setUp() throws Exception
    {
        server = new SdkServer();
        context = RuntimeEnvironment.getApplication();
        // The SDK's start: the shared context, and preferences of this test's application.
        Preconditions.setContext(context);
        SharedPreferencesManager.reset(context);
        // Consent is required but not yet given; tests that expect an upload give it themselves.
        consent = new ConsentState(context);
        consent.setConsentRequired(true);
        // A database named events_test, capped at 100 rows and 1000000 bytes, far more than any
        // test writes.
        store = new EventStore.Builder()
                .setDbManager(new DatabaseManager(context, "events_test", null, 1, null))
                .setMaxRows(100)
                .setMaxBytes(1000000)
                .build();
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    private DataController controller()
    {
        return controller(store);
    }

    private DataController controller(EventStorage storage)
    {
        // The request's url is replaced with the local server's /analytics path, so uploads land
        // on SdkServer.
        Request service = Request.post("https://sdk-analytics.sdkvendor.example/test/v2");
        service.setUrl(server.url("/analytics"));
        JsonDataProcessor processor = new JsonDataProcessor();
        // Every batch should carry this as general_data; the first test checks that app is letras.
        processor.addGeneralData(Collections.<String, Serializable>singletonMap("app", "letras"));
        return new DataController.DataControllerBuilder()
                .setContext(context)
                .setConfig(new AnalyticsConfig())
                .setId("test")
                .setService(service)
                .setEventStorage(storage)
                .setProcessor(processor)
                .setRequestor(new DataRequestor.DataRequestorBuilder()
                        .setContext(context)
                        .setErrorParser(new ResponseErrorParser())
                        .build())
                .setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
                {
                    @Override
                    public void uncaughtException(Thread t, Throwable e)
                    {
                        // Any exception reported to this handler is rethrown as an AssertionError.
                        throw new AssertionError(e);
                    }
                })
                .setConsentState(consent)
                .build();
    }

    private static EventEntry event(String name)
    {
        Map<String, Serializable> values = new HashMap<>();
        values.put("name", name);
        // Stamped with the current time and the type test_event, with name as its only value.
        return new EventEntry(System.currentTimeMillis(), values, "test_event");
    }

    /**
     * The store refuses the main thread, so it is read from another one.
     */
    private int storedEvents() throws Exception
    {
        FutureTask<Integer> count = new FutureTask<>(new Callable<Integer>()
        {
            @Override
            public Integer call()
            {
                return store.getEvents(true).size();
            }
        });
        new Thread(count).start();
        // get blocks until the worker thread has counted, and rethrows any failure it hit.
        return count.get();
    }

    private void waitForStoredEvents(int count) throws Exception
    {
        // Waits up to 10 s, checking every 20 ms, then asserts so that a timeout fails with both
        // counts shown.
        long end = System.currentTimeMillis() + 10000;
        while (storedEvents() != count && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
        }
        assertEquals(count, storedEvents());
    }

    @Test
    public void queuedEventsAreSentInOneBatchOnTheNextTick() throws Exception
    {
        consent.setConsentGiven(true);
        DataController controller = controller();
        // Both events must be stored before the controller is enabled.
        controller.addEvent(event("first"));
        controller.addEvent(event("second"));
        waitForStoredEvents(2);

        // The timer's first tick comes shortly after it starts.
        controller.setEnabled(true);

        // A null here means no upload arrived.
        SdkServer.Received batch = server.next();
        assertNotNull(batch);
        assertEquals("POST", batch.method);
        assertEquals("application/json", batch.headers.get("content-type"));
        JSONObject json = new JSONObject(batch.text());
        JSONArray records = json.getJSONArray("records");
        assertEquals(2, records.length());
        // Events stored in the same millisecond come in either order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("first", "second")), new java.util.HashSet<>(
                java.util.Arrays.asList(records.getJSONObject(0).getString("name"), records.getJSONObject(1).getString("name"))));
        assertEquals("letras", json.getJSONObject("general_data").getString("app"));
        // Uploaded events leave the store.
        waitForStoredEvents(0);
    }

    @Test
    public void withoutConsentNothingIsStoredOrSent() throws Exception
    {
        // No consent is given here; it is only required.
        DataController controller = controller();
        controller.setEnabled(true);
        controller.addEvent(event("first"));
        controller.sendEvent(event("second"));
        // A direct tick would upload if anything had been stored.
        controller.onTick(SystemClock.elapsedRealtime());

        // 300 ms gives background work time to act before the test checks that nothing was stored
        // or sent.
        Thread.sleep(300);
        assertEquals(0, storedEvents());
        assertNull(server.received.poll());
    }

    @Test
    public void aFailedUploadKeepsTheEventsStored() throws Exception
    {
        consent.setConsentGiven(true);
        // Every /analytics request is answered with status 500 and an empty JSON body.
        server.answers.put("/analytics", new SdkServer.Answer()
        {
            @Override
            public Object[] answer(SdkServer.Received request)
            {
                return new Object[]{500, "{}"};
            }
        });
        DataController controller = controller();
        controller.setEnabled(true);
        controller.addEvent(event("first"));
        waitForStoredEvents(1);

        // The tick makes one upload attempt.
        controller.onTick(SystemClock.elapsedRealtime());

        assertNotNull(server.next());
        Thread.sleep(300);
        // After the 500 answer, the event stays in the store for a later try.
        assertEquals(1, storedEvents());
    }

    @Test
    public void aBatchThatCannotBeReadEndsItsSyncSoTheNextTickUploads() throws Exception
    {
        consent.setConsentGiven(true);
        final AtomicBoolean readFailed = new AtomicBoolean();
        // The store as it is, except that the first read of a batch's events gives null.
        EventStorage storage = (EventStorage) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EventStorage.class}, (proxy, method, args) ->
                        method.getName().equals("getEventsByIds") && readFailed.compareAndSet(false, true)
                                ? null : method.invoke(store, args));
        DataController controller = controller(storage);
        controller.addEvent(event("first"));
        waitForStoredEvents(1);

        // Enabling starts the timer, whose tick reads the batch and gets the null.
        controller.setEnabled(true);
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the failing read, then 300 ms more so the failed sync can end
        // before the next tick.
        while (!readFailed.get() && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        // This second tick must upload the event, because the failed read ended the earlier sync.
        controller.onTick(SystemClock.elapsedRealtime());

        SdkServer.Received batch = server.next();
        assertNotNull(batch);
        assertEquals("first", new JSONObject(batch.text()).getJSONArray("records").getJSONObject(0).getString("name"));
    }

    @Test
    public void anEventThatCannotBeStoredLeavesTheStoreWorking() throws Exception
    {
        FutureTask<Integer> next = new FutureTask<>(() -> {
            // A list value holding an object that does not serialize.
            Map<String, Serializable> values = new HashMap<>();
            // new Object() is not Serializable, so storing this event fails.
            values.put("items", new ArrayList<>(Collections.singletonList(new Object())));
            store.addEvent(new EventEntry(System.currentTimeMillis(), values, "test_event"));
            return store.addEvent(event("next"));
        });
        new Thread(next).start();
        // The next write still returns 1, as a normal write does.
        assertEquals(1, (int) next.get());
    }

    @Test
    public void aDatabaseThatFailedToOpenIsOpenedOnTheNextWrite() throws Exception
    {
        // The database's folder is not there at the first write, so that open fails.
        File folder = new File(context.getCacheDir(), "later/events");
        EventStore later = new EventStore.Builder()
                .setDbManager(new DatabaseManager(context, new File(folder, "events_test").getPath(), null, 1, null))
                .setMaxRows(100)
                .setMaxBytes(1000000)
                .build();
        FutureTask<Integer> next = new FutureTask<>(() -> {
            // The first write gives 3 while the folder is missing; after mkdirs, the next write
            // opens the database and gives 1.
            assertEquals(3, later.addEvent(event("first")));
            folder.mkdirs();
            return later.addEvent(event("next"));
        });
        new Thread(next).start();
        assertEquals(1, (int) next.get());
    }
}
