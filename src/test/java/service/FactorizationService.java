// The remote service end for the tests: a Binder that reads a call in the order the app writes it
// (token, presence flag, request, callback binder) and answers on the callback.
package service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class FactorizationService extends Binder {
    public final String descriptor;
    // Sent to the callback: an Exception is sent as a failure, anything else as the result.
    public Object answer;
    // When set, written into the reply instead of answering, so the caller's readException throws.
    public RuntimeException failure;
    // What the last call carried: whether a request came, and the callback binder.
    public boolean requestPresent;
    public IBinder callback;

    public FactorizationService(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote another descriptor.
        data.enforceInterface(descriptor);
        requestPresent = data.readInt() != 0;
        if (requestPresent) {
            data.readString();
            data.readBundle(getClass().getClassLoader());
        }
        callback = data.readStrongBinder();
        if (failure != null) {
            reply.writeException(failure);
            return true;
        }
        Parcel result = Parcel.obtain();
        try {
            if (answer instanceof Exception) {
                result.writeException((Exception) answer);
            } else {
                result.writeNoException();
                result.writeValue(answer);
            }
            callback.transact(TaskResultBinder.RESULT_TRANSACTION, result, null, 0);
        } finally {
            result.recycle();
        }
        reply.writeNoException();
        return true;
    }
}
