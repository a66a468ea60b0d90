/*
 * Keeps one process-wide watch on the default network and turns its callbacks into NetWorkState
 * values: NONE, WIFI, or GPRS for any other transport. init must run before any change can be
 * reported: it stores the ConnectivityManager, records the starting state and registers the
 * callback. register finds an object's matching public methods by reflection. When a callback
 * produces a state different from lastState, delivery is posted to the main thread, where each
 * stored method of each registered object is invoked with that state.
 */
package com.evlavio.haodaoda.common.net;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches the default network and tells registered objects when its type changes. Every public
 * method of a registered object that takes a single NetWorkState is called, on the main thread.
 */
public class NetWorkMonitorManager {

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile NetWorkMonitorManager instance;

    /**
     * A concurrent map lets register and unregister run while notifyObservers iterates without a
     * ConcurrentModificationException. Keys match by equals, so registering the same object twice
     * replaces its method list.
     */
    private final Map<Object, List<Method>> observers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivityManager;
    /**
     * Seeded in init, so the first callback reports something only if the type differs from the
     * type at start-up.
     */
    private NetWorkState lastState;
    private Application application;

    public static NetWorkMonitorManager getInstance() {
        if (instance == null) {
            synchronized (NetWorkMonitorManager.class) {
                if (instance == null) {
                    instance = new NetWorkMonitorManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        // Once per Application (a host that makes a new one per run gets a new watch)
        if (connectivityManager != null && this.application == application) {
            return;
        }
        this.application = application;
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Read before the callback is registered, so the first callback for the network already in
        // use finds the same type and reports nothing.
        lastState = currentState();
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                onStateMaybeChanged();
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                onStateMaybeChanged();
            }

            @Override
            public void onLost(Network network) {
                onStateMaybeChanged();
            }
        });
    }

    public void register(Object observer) {
        List<Method> methods = new ArrayList<>();
        // getMethods returns public methods, inherited ones included. The single parameter must be
        // exactly NetWorkState: onNet(NetWorkState) matches, but onNet(Object) does not.
        for (Method method : observer.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (types.length == 1 && types[0] == NetWorkState.class) {
                methods.add(method);
            }
        }
        // An object with no matching method is still stored, with an empty list, and simply
        // receives nothing.
        observers.put(observer, methods);
    }

    public void unregister(Object observer) {
        observers.remove(observer);
    }

    private void onStateMaybeChanged() {
        NetWorkState state = currentState();
        // The callbacks fire several times for one change; only a new type is reported.
        if (state == lastState) {
            return;
        }
        lastState = state;
        // The lambda captures this state, so the delivery carries the value at the time of the
        // change even if lastState moves again before it runs.
        mainHandler.post(() -> notifyObservers(state));
    }

    private void notifyObservers(NetWorkState state) {
        for (Map.Entry<Object, List<Method>> entry : observers.entrySet()) {
            for (Method method : entry.getValue()) {
                try {
                    // An exception thrown inside the observer arrives wrapped in
                    // InvocationTargetException, a ReflectiveOperationException. It is rethrown on
                    // the main thread and ends the loop for the remaining observers.
                    method.invoke(entry.getKey(), state);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("network observer failed: " + method, e);
                }
            }
        }
    }

    private NetWorkState currentState() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        // No active network, or a network without capabilities, counts as NONE.
        if (capabilities == null) {
            return NetWorkState.NONE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetWorkState.WIFI;
        }
        // Every transport other than Wi-Fi, for example cellular or ethernet, is reported as GPRS.
        return NetWorkState.GPRS;
    }
}
