/*
 * Binder interface, extending IInterface, whose methods all return void and may each throw
 * RemoteException. Results come back through a ResultCallback argument rather than a return value.
 * Most calls carry a trailing long timestamp. Activities and other objects cross the boundary
 * wrapped in IObjectWrapper.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcl;

public interface MeasurementService extends IInterface
{
    void setDefaultParameters(final Bundle parameters, final long timestamp) throws RemoteException;
    
    void setUserProperties(final Bundle properties, final long timestamp) throws RemoteException;
    
    void registerCallback(final ResultCallback callback) throws RemoteException;
    
    /**
     * The activity lifecycle calls (started, paused, resumed, stopped, destroyed, save-state)
     * share one shape: a wrapped activity plus a timestamp.
     */
    void onActivityStarted(final IObjectWrapper activity, final long timestamp) throws RemoteException;
    
    void fetchValue(final IObjectWrapper wrapper, final zzcl params, final long timestamp) throws RemoteException;
    
    /**
     * The value is passed wrapped rather than as a typed argument, so any object type can cross
     * the binder.
     */
    void setUserProperty(final String origin, final String name, final IObjectWrapper value, final boolean flag, final long timestamp) throws RemoteException;
    
    void endSession(final String name, final long timestamp) throws RemoteException;
    
    void onActivityPaused(final IObjectWrapper activity, final long timestamp) throws RemoteException;
    
    void setCurrentScreen(final IObjectWrapper activity, final String screenName, final String screenClass, final long timestamp) throws RemoteException;
    
    /**
     * The outState bundle goes with the wrapped activity when its instance state is saved.
     */
    void onActivitySaveInstanceState(final IObjectWrapper activity, final Bundle outState, final long timestamp) throws RemoteException;
    
    void requestCallback(final IObjectWrapper activity, final ResultCallback callback, final long timestamp) throws RemoteException;
    
    /**
     * The two boolean flags are passed through unnamed alongside the event's origin, name and
     * parameter bundle.
     */
    void logEvent(final String origin, final String name, final Bundle params, final boolean firstFlag, final boolean secondFlag, final long timestamp) throws RemoteException;
    
    void getConditionalUserProperties(final String origin, final String name, final ResultCallback callback) throws RemoteException;
    
    /**
     * Takes a tag and three wrapped objects, with no timestamp and no callback.
     */
    void logHealthData(final String tag, final IObjectWrapper first, final IObjectWrapper second, final IObjectWrapper third) throws RemoteException;
    
    void performAction(final Bundle params, final ResultCallback callback, final long timestamp) throws RemoteException;
    
    void onActivityStopped(final IObjectWrapper activity, final long timestamp) throws RemoteException;
    
    void getAppInstanceId(final ResultCallback callback) throws RemoteException;
    
    void getUserProperties(final String origin, final String name, final boolean flag, final ResultCallback callback) throws RemoteException;
    
    void beginSession(final String name, final long timestamp) throws RemoteException;
    
    void getCachedAppInstanceId(final ResultCallback callback) throws RemoteException;
    
    void onActivityResumed(final IObjectWrapper activity, final long timestamp) throws RemoteException;
    
    void getGmpAppId(final ResultCallback callback) throws RemoteException;
    
    void getMaxUserProperties(final String origin, final ResultCallback callback) throws RemoteException;
    
    /**
     * Unlike logEvent, this takes no flags and no timestamp.
     */
    void logEventWithParams(final String origin, final String name, final Bundle params) throws RemoteException;
    
    void onActivityDestroyed(final IObjectWrapper activity, final long timestamp) throws RemoteException;
    
    void getAppInstanceIdCallback(final ResultCallback callback) throws RemoteException;
}
