/*
 * A single Runnable that picks one of several unrelated tasks by its integer action code, reading
 * that task's inputs from the untyped fields first and second. Action 0 loads an ad request on a
 * view, 1 builds and loads a JavaScript engine with a load timeout, 2 delivers an event to a
 * listener, 3 reports an ad failure, and any other code delivers a playback message. Each case
 * casts first and second to the types it expects, so a caller must pair the code with matching
 * objects or run throws ClassCastException.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.client.zze;

import java.util.ArrayList;

public final class ActionRunnable implements Runnable {
    // Selects which task run() performs.
    public final int action;
    public final Object first;
    public final Object second;

    public ActionRunnable(final Object first, final Object second, final int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for the engine-loading task, with the action fixed to 1.
     */
    public ActionRunnable(final JavascriptEngineFactory factory, final EngineCallback callback) {
        this.action = 1;
        this.first = factory;
        this.second = callback;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                final BaseAdView view = (BaseAdView)this.first;
                final AdLoadRequest request = (AdLoadRequest)this.second;
                try {
                    // The request goes to the view's h member. An IllegalStateException is
                    // reported through the view's context instead of escaping run.
                    view.h.c(request.request);
                }
                catch (final IllegalStateException ex) {
                    ExceptionReporter.fromContext(view.getContext()).report(ex, "BaseAdView.loadAd");
                }
                return;
            }
            case 1: {
                final JavascriptEngineFactory factory = (JavascriptEngineFactory)this.first;
                final EngineCallback callback = (EngineCallback)this.second;
                // A single start time is shared by the ready action, the /jsLoaded handler and the
                // timeout, so each measures from the same moment.
                final long currentTimeMillis = System.currentTimeMillis();
                // The same list goes to both the ready action and the timeout, so state gathered
                // during loading is visible to whichever one runs.
                final ArrayList list = new ArrayList();
                JavascriptEngine engine;
                try {
                    engine = new JavascriptEngine(factory.context, factory.versionInfo);
                }
                catch (final Throwable t) {
                    Logger.error("Error creating webview.", t);
                    AppGlobals.instance.errorTracker.recordError(t, "SdkJavascriptFactory.loadJavascriptEngine");
                    callback.onFailure();
                    return;
                }
                final EngineReadyAction readyAction = new EngineReadyAction(factory, list, currentTimeMillis, callback, engine);
                final EngineViewClient viewClient = engine.view.getViewClient();
                final ListenerRunnable listener = new ListenerRunnable(readyAction, 4);
                ((DefaultEngineViewClient)viewClient).loadListener = listener;
                engine.addHandler("/jsLoaded", new JsLoadedHandler(factory, currentTimeMillis, callback, engine));
                // The reference is created empty and filled after the handler exists, so the
                // reload handler can reach itself through the reference it was given.
                final HandlerReference reference = new HandlerReference();
                final ReloadRequestHandler reloadHandler = new ReloadRequestHandler(factory, engine, reference);
                reference.set(reloadHandler);
                engine.addHandler("/requestReload", reloadHandler);
                // The script string decides the loading mode. For example, "a.js" is wrapped in a
                // page whose script tag points to it, a string starting with "<html>" is loaded as
                // page data, and anything else is run as script source.
                if (factory.script.endsWith(".js")) {
                    JavascriptEngine.runOnMainThread(new HtmlSourceRunnable(engine, "<!DOCTYPE html><html><head><script src=\"" + factory.script + "\"></script></head><body></body></html>", 0));
                } else if (factory.script.startsWith("<html>")) {
                    JavascriptEngine.runOnMainThread(new HtmlDataRunnable(engine, factory.script, 1));
                } else {
                    JavascriptEngine.runOnMainThread(new ScriptSourceRunnable(engine, factory.script, 0));
                }
                final Handler handler = MainThread.handler;
                final EngineLoadTimeout timeout = new EngineLoadTimeout(factory, callback, engine, list, currentTimeMillis);
                final FlagKey timeoutKey = ExperimentKeys.jsEngineLoadTimeout;
                // The timeout delay in milliseconds comes from an experiment flag stored as an
                // Integer. The timeout is posted on the main-thread handler whether or not the
                // engine has already reported loading.
                handler.postDelayed(timeout, (Integer)ExperimentFlags.instance.store.get(timeoutKey));
                return;
            }
            case 2: {
                final EventListener eventListener = (EventListener)this.first;
                final Object event = this.second;
                try {
                    eventListener.onEvent(event);
                }
                catch (final Throwable t) {
                    AppGlobals.instance.errorTracker.recordException(t, "EventEmitter.notify");
                    SdkLogger.error("Event emitter exception.", t);
                }
                return;
            }
            case 3: {
                ((AdLoadCoordinator)this.first).listeners.listener.onAdFailed((zze)this.second);
                return;
            }
            default: {
                // Only second is read here, and first is ignored.
                final PlaybackMessage message = (PlaybackMessage)this.second;
                try {
                    PlaybackInternals.deliverMessage(message);
                    return;
                }
                catch (final PlaybackFailure failure) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", failure);
                    // A delivery failure is rethrown unchecked, so the thread running this sees
                    // the error.
                    throw new RuntimeException(failure);
                }
            }
        }
    }
}
