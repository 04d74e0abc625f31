/*
 * Implements every method of its parent type by returning the constructor's identifier or by
 * passing each call straight to one of two held objects, delegate and info. The adapter keeps no
 * state of its own besides these three final fields, so each result is whatever those objects
 * report at the time of the call. Only l(), Z5() and r1() add logic: a flag check before
 * forwarding, and a guard over the list from info.j().
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class ForwardingAdapter extends lp0 {

    /**
     * May be null; a() returns it unchanged and nothing else reads it.
     */
    @Nullable
    private final String identifier;
    /**
     * Receives every call that carries or acts on a Bundle, plus the void and lifecycle calls such
     * as destroy().
     */
    private final vz1 delegate;
    /**
     * Source for all the plain value getters (strings, list, rating, extras, video controller).
     */
    private final g02 info;

    public ForwardingAdapter(@Nullable final String identifier, vz1 delegate, g02 info) {
        this.identifier = identifier;
        this.delegate = delegate;
        this.info = info;
    }

    @Override
    public final gn0 Y() {
        return delegate.u().b();
    }

    @Override
    public final String a() {
        return identifier;
    }

    @Override
    public final boolean D(Bundle nativeAd) {
        return delegate.E(nativeAd);
    }

    @Override
    public final void I(Bundle nativeAd) {
        delegate.D(nativeAd);
    }

    @Override
    public final boolean D0() {
        return delegate.g();
    }

    @Override
    public final void e0() {
        delegate.F();
    }

    @Override
    public final void n0(s84 cust) {
        delegate.n(cust);
    }

    @Override
    public final void o0(final hp0 publisher) {
        delegate.l(publisher);
    }

    @Override
    public final void w(final f94 moments) {
        delegate.p(moments);
    }

    @Override
    public final void f0(@Nullable final w84 request) {
        delegate.o(request);
    }

    @Override
    public final void y3() {
        delegate.h();
    }

    @Override
    public final void K(Bundle nativeAd) {
        delegate.B(nativeAd);
    }

    @Override
    public final cj0 j() {
        // The delegate itself is passed to dj0.H2 and the result returned, not a value read from
        // it.
        return dj0.H2(delegate);
    }

    @Override
    public final g94 l() {
        // When i74.e().c(hb4.z3) is false, null is returned and delegate.d() is never called.
        if (!i74.e().c(hb4.z3)) {
            return null;
        }
        return delegate.d();
    }

    @Override
    public final String b() {
        return info.d();
    }

    @Override
    public final List<?> g() {
        return info.h();
    }

    @Override
    public final String q() {
        return info.b();
    }

    @Override
    public final hn0 u() {
        return info.a0();
    }

    @Override
    public final String c() {
        return info.g();
    }

    @Override
    public final double n() {
        return info.l();
    }

    @Override
    public final String r() {
        return info.m();
    }

    @Override
    public final String f() {
        return info.c();
    }

    @Override
    public final String k() {
        return info.k();
    }

    @Override
    public final Bundle getExtras() {
        return info.f();
    }

    @Override
    public final void destroy() {
        delegate.a();
    }

    @Override
    public final l94 getVideoController() {
        return info.n();
    }

    @Override
    public final void V() {
        delegate.f();
    }

    @Override
    public final List<?> Z5() {
        // Returns info.j() only when r1() holds, so callers get an empty list instead of a list
        // that r1() rejects.
        return r1() ? info.j() : Collections.emptyList();
    }

    @Override
    public final boolean r1() {
        // True only when info.j() is non-empty and info.D() is non-null; an empty list or a null
        // D() gives false.
        return !(info.j().isEmpty() || info.D() == null);
    }

    @Override
    public final an0 e() {
        return info.b0();
    }

    @Override
    public final cj0 d() {
        return info.c0();
    }
}
