/*
 * Forms the middle layer between the themed root that MainActivity sets up and ChatContent. When W
 * is not skipped, it wraps a new ChatContent for the same activity with l0.b_2.b and passes it as
 * content to p1_2.a, together with values taken from g1_2.b() and from the composer.
 */
package com.melvalin.velrero;

import c0.f0_2;
import c0.g0_2;
import c0.p1_2;

import e0.i_2;

import kotlin.Unit;

import s.g1_2;

import va.p_2;

import wa.l_2;

public final class ScaffoldContent extends l_2 implements p_2 {
    public final MainActivity activity;

    @Override
    public final Object W(Object composerObj, Object changedObj) {
        i_2 composer = (i_2) composerObj;
        // Skips when the composer reports nothing changed.
        if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.x()) {
            composer.e();
        } else {
            // The ChatContent is built anew on each non-skipped call but always refers to the same
            // activity.
            p1_2.a(g1_2.b(), null, ((f0_2) composer.I(g0_2.a_5)).a(), 0.0F, l0.b_2.b(composer, 541834126, new ChatContent(activity)), composer, 12582918,
                    122);
        }
        return Unit.INSTANCE;
    }

    public ScaffoldContent(MainActivity activity) {
        super(2);
        this.activity = activity;
    }
}
