// Stand-in for App Check's Play Integrity provider factory (not served): one shared instance
package com.google.firebase.appcheck.playintegrity;

public final class PlayIntegrityAppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }
}
