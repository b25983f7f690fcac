/*
 * Holds one mutable delegate object and a final type code, and each interface method casts the
 * delegate to the shape it expects and forwards the call to it. The constructor chosen decides the
 * delegate: the Context constructor loads sign-in storage and reads the saved default account,
 * while the others take a delegate directly or create an ArrayList or an AtomicInteger. Methods
 * with several behaviours switch on type, so an instance must only be used through the methods
 * that match its delegate, or a ClassCastException follows. parseDomains replaces the delegate
 * with a fresh list and returns this same instance as the response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zzaq;
import com.google.firebase.datastorage.JavaDataStorage;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignInSessionManager implements ResultCallback, QuerySource, StorageLoader, ClientCall, SplitStrategy, ResponseCallback, ApiResponse, EngineFactory, EngineSupplier, DomainsResponse {
    /**
     * Created lazily by getInstance and shared by later calls.
     */
    public static SignInSessionManager instance;
    public final int type;
    /**
     * Not final because parseDomains overwrites it with the parsed domain list.
     */
    public Object delegate;

    @Override
    final public Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Passes null as the second argument, so the delegate receives only the transformation
        // string.
        return ((CipherEngine)delegate).create(transformation, null);
    }

    @Override
    final public Object loadStorage(StorageRequest request) {
        return JavaDataStorage.b(((StorageHolder)delegate).storage, request);
    }

    @Override
    final public void accept(Object client, Object taskSource) {
        try {
            // Type 11 writes the params through ParcelHelper and hands the parcel to
            // service.transact with code 2; every other type sends code 1 over service.remote and
            // reads the reply itself.
            switch (type) {
                case 11: {
                    RequestParams params = (RequestParams) delegate;
                    AuthClient authClient = (AuthClient) client;
                    TaskCompletionSource source = (TaskCompletionSource) taskSource;
                    TaskResultCallback callback = new TaskResultCallback(source, 0);
                    BaseProxy service = authClient.getService();
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken(service.descriptor);
                    // Forces the helper class to initialize before writing.
                    int unused = ParcelHelper.initMarker;
                    data.writeStrongBinder(callback);
                    ParcelHelper.writeParcelable(data, params);
                    service.transact(data, 2);
                    break;
                }
                default: {
                    ServiceRequest request = (ServiceRequest) delegate;
                    ServiceClient serviceClient = (ServiceClient) client;
                    TaskCompletionSource source = (TaskCompletionSource) taskSource;
                    TaskCallbackStub callback = new TaskCallbackStub(source, 0);
                    ServiceProxy service = serviceClient.getService();
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken(service.descriptor);
                    // Forces the codec class to initialize before writing.
                    int unused = ParcelCodec.initMarker;
                    data.writeStrongBinder(callback);
                    // The 1 is the Parcel convention marking a non-null Parcelable ahead of its
                    // fields, which the receiving side reads before the request.
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                    Parcel reply = Parcel.obtain();
                    try {
                        service.remote.transact(1, data, reply, 0);
                        // Rethrows any exception the remote side wrote into the reply, which then
                        // reaches the catch below.
                        reply.readException();
                    } finally {
                        // Both parcels are recycled in finally, so they go back to the pool even
                        // when transact or readException throws.
                        data.recycle();
                        reply.recycle();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from the transaction leave a method that declares none,
            // without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    final public Object queryWith(QueryCollector collector, ResumeHandle handle) {
        // Wraps the collector in a CollectorWrapper with null and 0 before forwarding, so the
        // delegate never sees the caller's collector directly.
        return ((QuerySource)delegate).queryWith(new CollectorWrapper(collector, null,0), handle);
    }

    @Override
    final public Iterator split(TextSplitter splitter, CharSequence sequence) {
        // The matcher covers the whole sequence and is handed to SplitIterator through a
        // ValueHolder, which walks the matches from position 0.
        Matcher matcher = ((PatternHolder)delegate).pattern.matcher(sequence);
        ValueHolder holder = new ValueHolder();
        Objects.requireNonNull(matcher);
        holder.value = matcher;
        return new SplitIterator(
                splitter,
                sequence,
                holder,
                0
        );
    }

    @Override
    final public SourceDescriptor getDescriptor() {
        return ((QuerySource)delegate).getDescriptor();
    }

    /**
     * Synchronized on this and also holds the storage lock, so the clear cannot interleave with
     * other users of that lock; apply writes the emptied preferences asynchronously.
     */
    final public synchronized void signOut() {
        SignInStorage prefs = ((SignInStorage)delegate);
        prefs.lock.lock();
        try {
            prefs.preferences.edit().clear().apply();
        } finally {
            prefs.lock.unlock();
        }
    }

    @Override
    final public void onActivityResult(Object result) {
        ActivityResultData activityResult = (ActivityResultData) result;
        FragmentHost host = (FragmentHost)delegate;

        // Pending launches are matched to results in first-in order; with an empty queue the
        // result is logged and dropped.
        LaunchedFragmentInfo info = host.pendingLaunches.pollFirst();
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = info.who;
        int requestCode = info.requestCode;
        // The fragment is looked up by its who string; if it is gone the result is logged and not
        // delivered.
        HostFragment fragment = host.store.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, activityResult.resultCode, activityResult.data);
    }

    @Override
    final public void dispatchEvent(ApiResponse response) {
        // Type 13 unwraps the TokenResponse value into onSuccess; any other type forwards the
        // response, cast to DomainsResponse, to the delegate callback.
        switch (type) {
            case 13:
                ((StatusListener) delegate).onSuccess(((TokenResponse) response).value);
                break;
            default:
                ((ResponseCallback) delegate).dispatchEvent(((DomainsResponse) response));

        }


    }

    @Override
    final public ApiResponse parseDomains(String domains) throws ResponseParseException {
        try {
            JSONObject json = new JSONObject(domains);
            // Runs only after the JSON parses, so malformed input leaves the old delegate in
            // place. For {"authorizedDomains":["x","y"]} the list becomes [x, y]; a missing key
            // yields an empty list.
            delegate = new ArrayList();
            JSONArray jsonArray = json.optJSONArray("authorizedDomains");
            if (jsonArray != null) {
                for (int index = 0; index < jsonArray.length(); index++) {
                    ((ArrayList<String>) delegate).add(jsonArray.getString(index));
                }
            }
            return this;
        } catch (JSONException e) {
            // The JSONException is wrapped together with the code and the raw input string.
            throw ErrorHelper.wrapParseError(e, "y90", domains);
        }
    }


    /**
     * Keeps the application context rather than the caller's context; the inner block takes the
     * same class lock the synchronized method already holds.
     */
    public static synchronized SignInSessionManager getInstance(Context c) {
        Context context = c.getApplicationContext();
        synchronized (SignInSessionManager.class) {
            if (instance == null) {
                instance = new SignInSessionManager(context);
            }
            return instance;
        }
    }

    public SignInSessionManager(Context context) {
        // Type 0 uses the delegate as SignInStorage, as signOut expects.
        type = 0;
        delegate = SignInStorage.getInstance(context);
        ((SignInStorage)delegate).getSavedDefaultAccount();
        String accountId = ((SignInStorage)delegate).getValue("defaultGoogleSignInAccount");

        // An empty or missing account id skips loading the stored options.
        if (!TextUtils.isEmpty(accountId)) {
            String optionsJson =
                    ((SignInStorage) delegate).getValue(SignInStorage.buildKey("googleSignInOptions", accountId));

            if (optionsJson != null) {
                try {
                    // The parsed options are discarded; only whether parsing succeeds matters
                    // here, and a JSONException is swallowed.
                    GoogleSignInOptions.zab(optionsJson);
                } catch (JSONException e) {
                    // Unparseable stored options are ignored.
                }
            }
        }
    }


    /**
     * Loads Consumer through the delegate class loader, builds a dynamic proxy implementing it
     * whose calls go to ConsumerHandler, and registers that proxy by reflection.
     */
    final public ListenerHandle registerWindowLayoutListener(Object windowInfoTracker, ValueType valueType, Activity activity, LayoutCallback listener) {
        try {
            final Class[] addArgs = new Class[2];
            addArgs[0] = Activity.class;
            ClassLoader loader = (ClassLoader) delegate;
            final ConsumerHandler consumer = new ConsumerHandler(valueType, listener);

            final Class[] proxyTypes = new Class[1];
            proxyTypes[0] = loader.loadClass("java.util.function.Consumer");

            final Object addListener = Proxy.newProxyInstance(loader, proxyTypes,consumer);
            Objects.requireNonNull(addListener);
            final Class<?> addTarget = windowInfoTracker.getClass();
            addArgs[1] = loader.loadClass("java.util.function.Consumer");
            addTarget.getMethod("addWindowLayoutInfoListener", addArgs).invoke(windowInfoTracker, activity, addListener);
            final Class<?> removeTarget = windowInfoTracker.getClass();
            final Class<?> loadClass = loader.loadClass("java.util.function.Consumer");
            Objects.requireNonNull(loadClass);
            final Method removeWindowLayoutInfoListenerMethod = removeTarget.getMethod("removeWindowLayoutInfoListener", loadClass);
            // The handle keeps the remove method, the tracker and the same proxy instance, which
            // removal needs because the tracker identifies listeners by that object.
            return new ListenerHandle(removeWindowLayoutInfoListenerMethod, windowInfoTracker, addListener);
        } catch (Throwable thrown) {
            // Reflection failures such as InvocationTargetException are rethrown as is, without
            // unwrapping the cause.
            throw sneakyThrow(thrown);
        }
    }

    public SignInSessionManager(int type, Object owner, Object delegate) {
        this.type = type;
        this.delegate = delegate;
    }

    public SignInSessionManager(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * The delegate stays null until parseDomains assigns a list.
     */
    public SignInSessionManager(byte marker, int type) {
        this.type = type;
    }

    public SignInSessionManager(ValueHolder input, StatusListener delegate) {
        // Type 13 routes dispatchEvent and notifyStatus to the StatusListener.
        this.type = 13;
        this.delegate = delegate;
        Objects.requireNonNull(input);
    }

    public SignInSessionManager(SourceHandle source) {
        this.type = 9;
        // Reading initMarker forces SourceRegistry to initialize before the source is stored.
        int unused = SourceRegistry.initMarker;
        this.delegate = source;
    }

    @Override
    final public void notifyStatus(String statusString) {
        // Type 13 passes the result of zzaq.zza on the status string to onFailure; other types
        // forward the raw string.
        switch (type) {
            case 13:
                ((StatusListener) delegate).onFailure(zzaq.zza(statusString));
                break;
            default:
                ((ResponseCallback) delegate).notifyStatus(statusString);
        }
    }

    public SignInSessionManager( int typeNum) {
        delegate = new ArrayList();
        // Fixed at type 16 with an empty list as the delegate.
        this.type = 16;
    }

    public SignInSessionManager() {
        this.type = 2;
        // Type 2 holds a counter starting at zero.
        delegate = new AtomicInteger(0);

    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }

}
