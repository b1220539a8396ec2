/*
 * Base for application start-up parts: each keeps the application, runs its setup in init and
 * reacts to a language check.
 */
package com.zentezo.carfm.bootstrap;

import com.zentezo.carfm.LizhiFMApplication;

public abstract class AppComponent {
    protected LizhiFMApplication application;

    public AppComponent(LizhiFMApplication application) {
        this.application = application;
    }

    public abstract void init();

    public abstract void checkLanguage();
}
