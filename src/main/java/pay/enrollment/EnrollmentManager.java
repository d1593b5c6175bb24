/*
 * Drives an enrollment session with an external service reached by binding to SERVICE_ACTION in
 * package SPAY_PACKAGE. startEnrollment binds. When the connection arrives, onServiceConnected
 * registers callback and calls initiate. The service answers through callback, whose onInitiated
 * stores the session id and calls completeInitiate. Results, errors and completion arrive on a
 * binder thread and are posted as Messages to EventHandler, which passes them to the listeners on
 * the handler's thread. release tells the service to release the stored session id, then unbinds.
 */
package pay.enrollment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import hv.EnrollmentRequest;

public class EnrollmentManager {
    public static final String TAG = "EnrollmentManager";
    public static final String SPAY_PACKAGE = "com.samsung.android.spay";
    public static final String SERVICE_ACTION = "com.samsung.android.spay.sdk.service.AppToAppService";

    public static final int MSG_ERROR = 100;
    public static final int MSG_RESULT = 101;
    public static final int MSG_COMPLETE = 102;

    /**
     * Set on connect and cleared on disconnect and on unbind, so it is null whenever no connection
     * is live.
     */
    public EnrollmentService service;
    public Context context;
    public String partnerId;
    /**
     * Session id from the most recent onInitiated. It is passed to release when unbinding and
     * stays null until the first initiation.
     */
    public String sessionId;
    public EventHandler handler;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = EnrollmentService.Stub.asInterface(binder);
            try {
                EnrollmentRequest request = new EnrollmentRequest();
                service.setCallback(callback);
                // The callback is registered before initiate so the service already has a target
                // for onInitiated and the later events.
                service.initiate(request.getRequestData(), partnerId);
            } catch (RemoteException e) {
                // A failure here is reported to the status listener, and enrollment does not
                // proceed.
                e.printStackTrace();
                Message msg = new Message();
                msg.what = MSG_ERROR;
                // -103 is the only error code this class sends to the status listener, whether the
                // failure is local or reported by the service.
                msg.arg1 = -103;
                msg.obj = e.getMessage();
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After a disconnect, checkEnrollment dereferences a null service until the next
            // onServiceConnected.
            service = null;
        }
    };

    public final EnrollmentCallback.Stub callback = new EnrollmentCallback.Stub() {
        @Override
        public void onInitiated(String sessionId) throws RemoteException {
            Log.d(TAG, "onInitiateCompleted");
            // Runs on a binder thread. It keeps the id for a later release, then calls back into
            // the service to finish initiation.
            EnrollmentManager.this.sessionId = sessionId;
            service.completeInitiate();
        }

        @Override
        public void onResult(String result) throws RemoteException {
            Message message = new Message();
            message.what = MSG_RESULT;
            message.obj = result;
            // Posting to the handler moves delivery off the binder thread. The result is still a
            // raw string here and is parsed as JSON in handleMessage.
            handler.sendMessage(message);
        }

        @Override
        public void onError(int errorReason, String message) throws RemoteException {
            Message msg = new Message();
            msg.what = MSG_ERROR;
            // A fixed error code is reported; the service's reason is not forwarded.
            msg.arg1 = -103;
            msg.obj = message;
            handler.sendMessage(msg);
        }

        @Override
        public void onComplete() throws RemoteException {
            Message msg = new Message();
            msg.what = MSG_COMPLETE;
            handler.sendMessage(msg);
        }
    };

    public EnrollmentManager() {}

    /**
     * Built with Handler's no-argument constructor, so it is tied to the Looper of the thread that
     * constructs the EnrollmentManager, and that thread must have a Looper.
     */
    public static class EventHandler extends Handler {
        /**
         * Listeners are held weakly. Events for a listener that has been garbage collected are
         * dropped silently, so the caller must keep its own strong references.
         */
        public final WeakReference<CardRegistrationListener> cardRegistrationListener;
        public final WeakReference<StatusListener> statusListener;

        public EventHandler(CardRegistrationListener cardRegistrationListener, StatusListener statusListener) {
            this.cardRegistrationListener = new WeakReference<>(cardRegistrationListener);
            this.statusListener = new WeakReference<>(statusListener);
        }

        @Override
        public void handleMessage(Message msg) {
            final CardRegistrationListener cardRegistrationListener = this.cardRegistrationListener.get();
            final StatusListener statusListener = this.statusListener.get();
            JSONObject json;
            switch (msg.what) {
                case MSG_RESULT:
                    if (statusListener != null) {
                        try {
                            // A result string that does not parse as a JSON object is logged and
                            // never reaches the listener.
                            json = new JSONObject((String) msg.obj);
                            statusListener.onResult(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_ERROR:
                    if (statusListener != null)
                        statusListener.onError(msg.arg1, (String) msg.obj);
                    break;
                case MSG_COMPLETE:
                    if (cardRegistrationListener != null)
                        cardRegistrationListener.onComplete();
                    // Any other what value is ignored.
                    break;
            }
        }
    }

    public final void bindToService() {
        Log.d(TAG, "bindService");
        Intent intent = new Intent(SERVICE_ACTION);
        // setPackage makes the intent explicit to that one package, which bindService requires for
        // service intents.
        intent.setPackage(SPAY_PACKAGE);

        // BIND_AUTO_CREATE starts the service if it is not running. The binding result comes later
        // through onServiceConnected, not on return from this call.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    }

    public void checkEnrollment(String sId) {
        try {
            // Uses the connected service directly, so this must be called only after
            // onServiceConnected has run.
            service.queryStatus(sId);
        } catch (RemoteException e) {
            e.printStackTrace();
            Message msg = new Message();
            msg.what = MSG_ERROR;
            msg.arg1 = -103;
            msg.obj = e.getMessage();
            handler.sendMessage(msg);
        }
    }

    public final void unbindFromService() {
        try {
            // release is attempted only while a service is connected. A RemoteException is logged,
            // and unbinding still goes ahead.
            if (service != null)
                service.release(sessionId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        service = null;
        // unbindService does not trigger onServiceDisconnected, which is why service is cleared by
        // hand just above.
        context.unbindService(serviceConnection);
    }

    public interface StatusListener {
        void onError(int errorCode, String errorMessage);
        void onResult(JSONObject status);
    }

    public interface CardRegistrationListener {
        void onComplete();
        void onFailure(int errorCode);
    }

    public void release() {
        unbindFromService();
    }

    public void startEnrollment() {
        Log.d(TAG, "startEnrollment");
        bindToService();
    }

    public EnrollmentManager(Context context, String partnerId, CardRegistrationListener cardRegistrationListener, StatusListener statusListener) throws NullPointerException {
        // The context and both listeners are required. partnerId is stored unchecked and may be
        // null.
        if (context == null) {
            throw new NullPointerException("You should set context.");
        } else {
            if (cardRegistrationListener == null)
                throw new NullPointerException("You must set CardRegistrationListener.");
            else if (statusListener == null)
                throw new NullPointerException("You must set StatusListener.");

            this.context = context;
            this.partnerId = partnerId;
            // Creating the handler here fixes which thread later delivers listener events.
            handler = new EventHandler(cardRegistrationListener, statusListener);
        }
    }
}
