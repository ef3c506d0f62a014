/*
 * Hosts the app's Compose UI and owns the chat view model. The constructor sets chatViewModel up
 * as a ViewModelLazy that is fed by three providers: they read the activity's view model store,
 * its default factory and its creation extras. The view model is created only on the first
 * getValue call, which ChatContent or ClearConversationAction makes. onCreate sets pan mode for
 * the soft keyboard, logs app_open and installs a nested chain of composables: ContentFunction
 * puts ScaffoldContent inside appTheme, ScaffoldContent passes ChatContent to p1_2.a, and
 * ChatContent draws the conversation screen.
 */
package com.melvalin.velrero;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import analytics.FirebaseAnalyticsProvider;

import e0.i_2;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import theme.AppThemeKt;

import va.p_2;

import viewmodel.MainActivityViewModel;

import wa.k_2;
import wa.l_2;

public final class MainActivity extends ComponentActivity {
    public final ViewModelLazy chatViewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        FirebaseAnalyticsProvider.getInstance().logEvent("app_open", null);
        final class ContentFunction extends l_2 implements p_2 {
            @Override
            public final Object W(Object composerObj, Object changedObj) {
                i_2 composer = (i_2) composerObj;
                // Skips when the composer reports nothing changed.
                if ((((Number) changedObj).intValue() & 0xb) == 2 && composer.x()) {
                    composer.e();
                } else {
                    // ScaffoldContent is passed through l0.b_2.b with the composer and becomes the
                    // content argument of appTheme, so the theme encloses everything below it.
                    AppThemeKt.appTheme(l0.b_2.b(composer, 2027936393, new ScaffoldContent(MainActivity.this)), composer, 6);
                }
                return Unit.INSTANCE;
            }

            public ContentFunction() {
                super(2);
            }
        }
        l0.a_2 content = l0.b_2.c(-175903767, new ContentFunction(), true);
        // Only the first child of the content frame is checked. A missing child gives null, and
        // the instanceof test then fails, so a new ComposeView is created.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        } else {
            composeView = null;
        }
        // Reuses an existing compose view, otherwise installs a new one with the view tree owners set.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeView newComposeView = new ComposeView(this);
            newComposeView.setParentCompositionContext(null);
            newComposeView.setContent(content);
            View decorView = getWindow().getDecorView();
            k_2.e(decorView, "window.decorView");
            // Each owner is attached only when the decor view has none, so owners that are already
            // present are kept. They are set before setContentView attaches the view, so Compose
            // can find the lifecycle, view model store and saved state when composition starts.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                ViewTreeViewModelStoreOwner.set(decorView, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, this);
            }
            setContentView(newComposeView, a.a_2.a);
        }
    }

    public MainActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // No view model exists yet at this point. The three providers are called only when
        // getValue is first invoked.
        chatViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
    }
}
