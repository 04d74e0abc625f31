/*
 * Loads one app-open ad at a time. D checks the ad unit id, builds a request config through
 * requestBuilder and wraps it in an su2. It passes that wrapper to requestConverter with
 * buildAdInstance as the factory, stores the returned future in pendingLoad and attaches a tu2
 * callback on executor. While pendingLoad is non-null, later D calls are refused. C reports
 * whether that stored load is still running. buildAdInstance assembles each ad from signals taken
 * from adSignals, the loader's single FrameLayout and the wrapper's request config.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzuj;
import com.google.android.gms.internal.ads.zzum;
import com.google.android.gms.internal.ads.zzut;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class AppOpenAdLoader implements bl2<fl1> {
    public final Context context;
    public final ig1 adBuilderFactory;
    public final kw2<zk1, fl1> requestConverter;
    public final cv2 adSignals;
    public final ViewGroup adContainer;
    public final Executor executor;
    @GuardedBy("this")
    public final zy2 requestBuilder;
    @Nullable
    @GuardedBy("this")
    public c93<fl1> pendingLoad;

    public AppOpenAdLoader(
            Context context,
            Executor executor,
            ig1 adBuilderFactory,
            kw2<zk1, fl1> requestConverter,
            cv2 adSignals,
            zy2 requestBuilder) {
        this.context = context;
        this.executor = executor;
        this.adBuilderFactory = adBuilderFactory;
        this.requestConverter = requestConverter;
        this.adSignals = adSignals;
        this.requestBuilder = requestBuilder;
        // One container is created per loader, so every ad built by buildAdInstance is attached to
        // this same FrameLayout.
        this.adContainer = new FrameLayout(context);
    }

    public final void setRequestError(zzut error) {
        requestBuilder.i(error);
    }

    @Override
    public final boolean C() {
        // False before any load has started; true only while the stored future has not completed.
        return pendingLoad != null && !pendingLoad.isDone();
    }

    @Override
    public final synchronized boolean D(
            zzuj adRequest, String adUnitId, al2 requestOptions, dl2<? super fl1> listener) {
        ff0.f("loadAd must be called on the main UI thread.");
        // A null unit id is reported to adSignals with code 1, asynchronously on executor. The
        // method then returns false without touching pendingLoad.
        if (adUnitId == null) {
            b91.g("Ad unit ID should not be null for app open ad.");
            executor.execute(() -> adSignals.o(1));
            return false;
        }
        // A second request is refused while a previous future is still stored, whether or not it
        // has finished.
        if (pendingLoad != null) {
            return false;
        }
        gz2.b(context, adRequest.zzcej);
        zy2 builder = requestBuilder;
        builder.y(adUnitId);
        builder.r(zzum.zzpj());
        builder.A(adRequest);
        // The config combines the unit id, zzum.zzpj() and the caller's request on the shared
        // builder, which is why requestBuilder is guarded by this.
        xy2 requestConfig = builder.e();
        su2 wrapper = new su2(null);
        wrapper.a = requestConfig;
        pendingLoad = requestConverter.b(new lw2(wrapper),
                input -> buildAdInstance(input)
        );
        // The callback receives the listener and the same wrapper, and it runs on executor once
        // the future completes.
        p83.f(pendingLoad, new tu2(this, listener, wrapper), executor);
        return true;
    }

    public final synchronized yk1 buildAdInstance(jw2 input) {
        // Expects the su2 wrapper created in D; any other jw2 implementation fails this cast with
        // ClassCastException.
        su2 wrapper = (su2) input;
        cv2 signals = cv2.c(adSignals);
        iu1.a moduleBuilder = new iu1.a();
        moduleBuilder.d(signals, executor);
        moduleBuilder.h(signals, executor);
        moduleBuilder.j(signals);
        yk1 ad = adBuilderFactory.m();
        ad.k(new gl1(adContainer));
        eq1.a eqBuilder = new eq1.a();
        eqBuilder.g(context);
        eqBuilder.c(wrapper.a);
        ad.v(eqBuilder.d());
        ad.m(moduleBuilder.n());
        return ad;
    }
}
