// Stands in for the proprietary mySPIN SDK's client host (also its ServiceClient and the
// obfuscated service.client.h): the app's session with the launcher app and the head unit.
package com.bosch.myspin.serversdk.service.client;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bosch.myspin.serversdk.OverlayListener;
import com.bosch.myspin.serversdk.compression.CompressionConfig;
import com.bosch.myspin.serversdk.dialog.DialogManager;
import com.bosch.myspin.serversdk.dialog.DialogRef;
import com.bosch.myspin.serversdk.f_2;
import com.bosch.myspin.serversdk.service.ServiceBinder;
import com.bosch.myspin.serversdk.service.memory.SharedMemoryFile;
import com.bosch.myspin.serversdk.window.CallbackHandlerThread;
import com.bosch.myspin.serversdk.window.ConnectedWindow;

import java.util.ArrayList;

/**
 * Binds the launcher app's service, registers {@link ServiceCallback} with it and, while
 * connected, draws the current activity into frames for the head unit and hands the head unit's
 * touches to the capture views.
 */
public final class ClientHost {

    /** Action the launcher app's service for mySPIN apps answers. */
    public static final String ACTION_BIND_LAUNCHER = "com.bosch.myspin.ACTION_BIND_LAUNCHER";

    private static final String TAG = "MySpin:ClientHost";

    private static ClientHost instance = null;

    /** The registered application. */
    public Context context;

    /** Main thread handler the callbacks post their work to. */
    final Handler handler = new Handler(Looper.getMainLooper());

    /** Result of bindService. */
    boolean bound;

    /** True while connected: the launcher took the registration and shares its frame memory. */
    public boolean initialized;

    ServiceBinder serviceBinder;

    final ServiceConnectionCallback serviceConnection = new ServiceConnectionCallback(this);

    final ServiceCallback serviceCallback = new ServiceCallback(this);

    /** Head unit parameters: "width", "height" and the compression settings. */
    Bundle params;

    /** Set while the head unit shows the app. */
    OverlayListener overlayListener;

    /** The activity on the phone's screen. */
    Activity activity;

    final Object bufferLock = new Object();

    final Object frontBufferLock = new Object();

    boolean bufferSwapped;

    /** The last captured frame, read by the compression thread. */
    Bitmap frontBuffer;

    SharedMemoryFile memoryFile;

    CompressionConfig compressionConfig = new CompressionConfig(1, 80, 0);

    final FrameResources resources = new FrameResources();

    /** Runs {@link CompressionCallback}. */
    CallbackHandlerThread compressionThread;

    /** Head unit screen size. */
    int screenWidth;

    int screenHeight;

    public final DialogManager dialogManager = new DialogManager();

    final HierarchyManager hierarchyManager = new HierarchyManager();

    final VisibilityManager visibilityManager = new VisibilityManager();

    final EventRouter eventRouter = new EventRouter();

    TouchState touchState = new TouchState(1.0f);

    /** Connection state listeners. */
    public final ConnectionListeners b = new ConnectionListeners();

    private ClientHost() {
    }

    /**
     * @return the registered host, or an unregistered one before the application registers
     */
    public static ClientHost getInstance() {
        if (instance == null) {
            instance = new ClientHost();
        }
        return instance;
    }

    /**
     * Registers the application: the host follows its activities and connects to the launcher.
     */
    public static ClientHost register(Application application) {
        ClientHost host = new ClientHost();
        host.context = application;
        host.clearViews();
        application.registerActivityLifecycleCallbacks(host.new ActivityTracker());
        host.handler.post(new ConnectTask(host));
        instance = host;
        return host;
    }

    /**
     * @return true while connected to the head unit
     */
    public boolean b() {
        return initialized;
    }

    static void logE(int code, String message) {
        Log.e(TAG, message + " [" + code + "]");
    }

    /** Binds the launcher app's service, if one launcher app is installed. */
    void bindService() {
        if (bound) {
            return;
        }
        try {
            Intent intent = com.bosch.myspin.serversdk.i.f.a(context, new Intent(ACTION_BIND_LAUNCHER));
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (com.bosch.myspin.serversdk.i.h ex) {
            Log.e(TAG, "Cant bind service, make sure that only one launcher app is installed", ex);
        } catch (com.bosch.myspin.serversdk.i.g ex) {
            Log.w(TAG, "Cant bind mySPIN service, make sure that a launcher app is installed.");
        }
    }

    /** Starts the compression thread once bound. */
    void startSession() {
        if (bound && compressionThread == null) {
            compressionThread = new CallbackHandlerThread("MySpin:Compression",
                    new CompressionCallback(this, (byte) 0));
            compressionThread.start();
        }
    }

    /** Registers with the launcher; the launcher answers with the head unit's parameters. */
    void onServiceReady() {
        if (serviceBinder == null) {
            return;
        }
        serviceBinder.register(serviceCallback);
        handler.post(new InitTask(this));
    }

    /** Takes the frame memory and tells the listeners the head unit is connected. */
    void initialize() {
        if (initialized || serviceBinder == null) {
            return;
        }
        memoryFile = new SharedMemoryFile(serviceBinder.getSharedMemory());
        initialized = true;
        handler.post(new DialogCleanupTask(this));
        b.notifyListeners();
    }

    /** Ends the session and tells the listeners the head unit is gone. */
    void uninitialize() {
        if (!initialized) {
            return;
        }
        initialized = false;
        memoryFile = null;
        handler.post(new ShutdownTask(this));
        b.notifyListeners();
    }

    void onServiceUnbound() {
        bound = false;
    }

    void notifyError(int code) {
        logE(code, "The launcher reported an error");
    }

    /** Tells the launcher that a compressed frame of size bytes is in the shared memory. */
    void notifyBufferReady(int size) {
        ServiceBinder binder = serviceBinder;
        if (binder != null) {
            binder.onFrameReady(size);
        }
    }

    /** The front buffer is compressed; the next frame may take its place. */
    void removeFrame() {
        synchronized (bufferLock) {
            bufferSwapped = false;
        }
    }

    /**
     * Draws the activity and the showing registered dialogs into the back buffer at the head unit's
     * size, swaps it to the front and has the compression thread compress it. A dialog is drawn at
     * the frame's top left corner, where {@link TouchDispatchTask} hands it the head unit's touches.
     */
    void requestFrameCapture() {
        if (!initialized || activity == null || compressionThread == null || screenWidth <= 0
                || screenHeight <= 0) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        Bitmap frame = resources.backBuffer(screenWidth, screenHeight);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.BLACK);
        canvas.scale(1.0f / touchState.scale, 1.0f / touchState.scale);
        root.draw(canvas);
        for (DialogRef dialogRef : dialogManager.dialogReferences) {
            Dialog dialog = dialogRef.reference.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.getWindow().getDecorView().draw(canvas);
            }
        }

        synchronized (frontBufferLock) {
            resources.backBuffer = frontBuffer;
            frontBuffer = frame;
        }
        synchronized (bufferLock) {
            bufferSwapped = true;
            bufferLock.notifyAll();
        }
        compressionThread.getHandler().sendEmptyMessage(0);
    }

    /** The head unit dismissed the dialog it showed: the showing registered dialogs close. */
    void updateDialog() {
        for (DialogRef dialogRef : dialogManager.dialogReferences) {
            Dialog dialog = dialogRef.reference.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogManager.dialogHandler.reset();
    }

    /** Turns the activity the way the head unit's screen is. */
    void changeHostOrientation() {
        if (activity != null && screenWidth > 0) {
            activity.setRequestedOrientation(screenWidth >= screenHeight
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Takes the head unit's screen size and compression settings. The phone's screen is fitted into
     * the head unit's, so a head unit pixel is scale phone pixels.
     */
    void updateScreenMode(Bundle newParams) {
        screenWidth = newParams.getInt("width", screenWidth);
        screenHeight = newParams.getInt("height", screenHeight);
        if (screenWidth > 0 && screenHeight > 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            touchState.scale = Math.max((float) metrics.widthPixels / screenWidth,
                    (float) metrics.heightPixels / screenHeight);
        }
        compressionConfig = new CompressionConfig(newParams.getInt("compressionMode", compressionConfig.mode),
                newParams.getInt("compressionQuality", compressionConfig.quality),
                newParams.getInt("compressionFlags", compressionConfig.flags));
        handler.post(new DialogCleanupTask(this));
    }

    void startOverlay() {
        overlayListener = visibilityManager;
        visibilityManager.setVisible(activity, true);
    }

    void stopOverlay() {
        overlayListener = null;
        visibilityManager.setVisible(activity, false);
    }

    /** Removes every capture view. */
    void clearViews() {
        ViewManager viewManager = ViewManager.getInstance();
        for (View view : new ArrayList<>(viewManager.captureViews)) {
            viewManager.removeCaptureView(view);
        }
    }

    /** Connection state listeners. */
    public static final class ConnectionListeners {

        private final ArrayList<f_2> listeners = new ArrayList<>();

        public void a(f_2 listener) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void b(f_2 listener) {
            listeners.remove(listener);
        }

        void notifyListeners() {
            for (f_2 listener : new ArrayList<>(listeners)) {
                listener.a();
            }
        }
    }

    /** The back buffer frames are drawn into before they move to the front. */
    static final class FrameResources {

        Bitmap backBuffer;

        Bitmap backBuffer(int width, int height) {
            if (backBuffer == null || backBuffer.getWidth() != width || backBuffer.getHeight() != height) {
                backBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            return backBuffer;
        }

        /** Drops the back buffer; the next frame gets one of the current screen size. */
        void release() {
            backBuffer = null;
        }
    }

    /** Hooks the activity's window into the touch capture, below the dialogs. */
    static final class HierarchyManager {

        boolean applied;

        void applyHierarchy(ViewGroup root, Activity activity) {
            ViewManager.getInstance().addTopCaptureView(root);
            applied = true;
        }

        void removeHierarchy(ViewGroup root) {
            ViewManager.getInstance().removeCaptureView(root);
            applied = false;
        }
    }

    /** Shows the phone's "connected" window over the activity while the head unit shows the app. */
    final class VisibilityManager implements OverlayListener {

        void setVisible(Activity target, boolean visible) {
            if (target == null) {
                return;
            }
            ConnectedWindow window = ConnectedWindow.getWindowForContext(target);
            if (visible && !window.showing) {
                window.windowManager.addView(window.layout, window.layoutParams);
                window.showing = true;
                window.handler.postDelayed(window.moveRunnable, 10000);
            } else if (!visible) {
                window.dismiss();
                ConnectedWindow.removeWindowForContext(target);
            }
        }

        @Override
        public void onEnabledChanged(boolean enabled) {
            setVisible(activity, enabled);
        }
    }

    /** Routes the head unit's touches and the captured views' hierarchy events. */
    final class EventRouter {

        /** Lifts every pointer still down. */
        void reset() {
            touchState.touchCount = 0;
            touchState.pointerIds.clear();
            touchState.reset();
        }

        void setListener(ViewGroup.OnHierarchyChangeListener listener) {
            ViewManager.getInstance().externalListener = listener;
        }
    }

    /** Follows the activity on the phone's screen. */
    final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity resumed) {
            activity = resumed;
            if (!bound) {
                handler.post(new ConnectTask(ClientHost.this));
            } else if (initialized) {
                handler.post(new DialogCleanupTask(ClientHost.this));
                if (overlayListener != null) {
                    visibilityManager.setVisible(resumed, true);
                }
            } else if (serviceBinder != null) {
                onServiceReady();
            }
        }

        @Override
        public void onActivityPaused(Activity paused) {
            if (paused == activity) {
                View root = paused.getWindow().getDecorView().getRootView();
                if (hierarchyManager.applied && root instanceof ViewGroup) {
                    hierarchyManager.removeHierarchy((ViewGroup) root);
                }
                if (overlayListener != null) {
                    visibilityManager.setVisible(paused, false);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
            if (destroyed == activity) {
                activity = null;
            }
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
        }
    }
}
