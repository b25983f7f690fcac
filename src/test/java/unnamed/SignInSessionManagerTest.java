/*
 * Robolectric tests that drive SignInSessionManager through each role its constructor arguments
 * give it: sign-in storage, domain parsing, token and status forwarding, binder calls, activity
 * results, window layout listeners, text splitting, ciphers, storage and queries. The test class
 * is itself the StatusListener, ResponseCallback and SourceHandle, and each of these appends what
 * it receives to log, so most tests assert on log contents in order. Both singletons are static,
 * so signIn clears them before seeding preferences.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.datastorage.JavaDataStorage;

import java.security.NoSuchAlgorithmException;
import java.util.*;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import standin.*;

@RunWith(RobolectricTestRunner.class)
public class SignInSessionManagerTest implements StatusListener, ResponseCallback, SourceHandle {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final List<Object> log = new ArrayList<>();

    public void onSuccess(String value) { log.add(value); }
    public void onFailure(Exception e) { log.add(e.getMessage()); }
    /**
     * Expects the response to be a SignInSessionManager and logs its delegate field.
     */
    public void dispatchEvent(ApiResponse response) { log.add(((SignInSessionManager) response).delegate); }
    public void notifyStatus(String statusString) { log.add(statusString); }
    /**
     * Always emits the fixed value "x" and hands back whatever the collector returns.
     */
    public Object queryWith(QueryCollector collector, ResumeHandle handle) { return collector.emit("x", handle); }
    public SourceDescriptor getDescriptor() { return null; }

    private SignInStorage signIn(String options) {
        // Clearing both singletons makes getInstance read the freshly seeded preferences instead
        // of a cached instance.
        SignInSessionManager.instance = null;
        SignInStorage.instance = null;
        // Seeds default account id1 with account and options entries whose keys follow the
        // prefix:id form of SignInStorage.buildKey.
        activity.getSharedPreferences("signin", 0).edit().putString("defaultGoogleSignInAccount", "id1")
                .putString("googleSignInAccount:id1", "account").putString("googleSignInOptions:id1", options).commit();
        SignInSessionManager manager = SignInSessionManager.getInstance(activity);
        // The instance fetched through the application must be the same object as through the
        // activity.
        assertSame(manager, SignInSessionManager.getInstance(activity.getApplication()));
        return (SignInStorage) manager.delegate;
    }

    @Test
    public void signInStateIsRestoredThenCleared() {
        SignInStorage storage = signIn("{\"scopes\":[],\"idTokenRequested\":true,\"serverAuthRequested\":false,\"forceCodeForRefreshToken\":false}");
        assertEquals("account", storage.getSavedDefaultAccount());
        SignInSessionManager.instance.signOut();
        assertNull(storage.getValue("googleSignInOptions:id1"));
        // A malformed options string survives getInstance and reads back unchanged.
        assertEquals("{broken", signIn("{broken").getValue("googleSignInOptions:id1"));
    }

    @Test
    public void domainsAreParsedAndForwarded() throws Exception {
        SignInSessionManager parser = new SignInSessionManager(null, 0);
        // Parsed domains travel through a second manager into this class's dispatchEvent, which
        // logs the list a.com, b.com.
        new SignInSessionManager(this, 0).dispatchEvent(parser.parseDomains("{\"authorizedDomains\":[\"a.com\",\"b.com\"]}"));
        // Parsing an empty object returns the parser itself, its delegate then an empty list.
        assertSame(parser, parser.parseDomains("{}"));
        assertEquals(List.of(List.of("a.com", "b.com"), List.of()), List.of(log.get(0), parser.delegate));
        ResponseParseException e = assertThrows(ResponseParseException.class, () -> parser.parseDomains("not json"));
        // The error must carry the tag y90, the raw input and the JSONException cause, as
        // ErrorHelper.wrapParseError builds it.
        assertTrue(e.getMessage().contains("y90") && e.getMessage().contains("not json") && e.getCause() instanceof JSONException);
    }

    @Test
    public void tokensAndStatusesReachTheListener() {
        SignInSessionManager manager = new SignInSessionManager(new ValueHolder(), this);
        TokenResponse token = new TokenResponse();
        token.value = "token-1";
        manager.dispatchEvent(token);
        manager.notifyStatus("USER_DISABLED");
        // A manager wrapping another forwards notifyStatus to it, so EXPIRED reaches this same
        // listener.
        new SignInSessionManager(manager, 0).notifyStatus("EXPIRED");
        assertEquals(List.of("token-1", "USER_DISABLED", "EXPIRED"), log);
    }

    /**
     * Runs a manager as a ClientCall and returns the task's exception, null on success; the task
     * must already be complete, so the binder answer has to arrive synchronously.
     */
    private Exception call(SignInSessionManager manager, Object client) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        manager.accept(client, source);
        assertTrue(source.getTask().isComplete());
        return source.getTask().getException();
    }

    @Test
    public void serviceCallsCompleteTheTask() {
        // Each binder enforces its own descriptor, matching AuthServiceProxy and ServiceProxy.
        AuthClient auth = new AuthClient(new SignInService("unnamed.IAuthService"));
        ServiceClient service = new ServiceClient(new SignInService("unnamed.ISignInService"));
        assertNull(call(new SignInSessionManager(new RequestParams("account-1"), 11), auth));
        assertNull(call(new SignInSessionManager(new ServiceRequest("account-1"), 0), service));
        // An empty request makes the service answer DEVELOPER_ERROR, whose status code 10 surfaces
        // as an ApiException.
        assertEquals(10, ((ApiException) call(new SignInSessionManager(new ServiceRequest(""), 0), service)).getStatusCode());
    }

    @Test
    public void resultsReachTheFragmentsInLaunchOrder() {
        FragmentHost host = new FragmentHost();
        HostFragment first = new HostFragment("f1");
        HostFragment second = new HostFragment("f2");
        host.store.addAll(List.of(first, second));
        // The middle launch names a fragment absent from the store.
        host.pendingLaunches.addAll(List.of(new LaunchedFragmentInfo("f1", 7), new LaunchedFragmentInfo("gone", 9), new LaunchedFragmentInfo("f2", 8)));
        Intent data = new Intent();
        // Result 1 reaches f1 with code 7, result 2 is spent on the gone launch, result 3 reaches
        // f2 with code 8, and result 4 finds no pending launch and changes nothing.
        for (int resultCode = 1; resultCode <= 4; resultCode++) {
            new SignInSessionManager(host, 0).onActivityResult(new ActivityResultData(resultCode, data));
        }
        assertEquals(List.of(7, 1, 8, 3), List.of(first.requestCode, first.resultCode, second.requestCode, second.resultCode));
        assertSame(data, second.data);
    }

    @Test
    public void layoutsReachListenersUntilDisposed() throws Exception {
        SignInSessionManager manager = new SignInSessionManager(getClass().getClassLoader(), 0);
        WindowLayoutTracker tracker = new WindowLayoutTracker();
        ValueType type = new ValueType(String.class);
        // Each registration returns a handle whose dispose removes only that listener from the
        // tracker.
        ListenerHandle first = manager.registerWindowLayoutListener(tracker, type, activity, info -> log.add("1" + info));
        manager.registerWindowLayoutListener(tracker, type, activity, info -> log.add("2" + info));
        tracker.reportLayout("a");
        first.dispose();
        tracker.reportLayout("b");
        assertEquals(List.of("1a", "2a", "2b"), log);
        // An object lacking the tracker's listener methods makes registration fail with
        // NoSuchMethodException.
        assertThrows(NoSuchMethodException.class, () -> manager.registerWindowLayoutListener(log, null, activity, null));
    }

    @Test
    public void textIsSplitOnThePattern() {
        SignInSessionManager manager = new SignInSessionManager(new PatternHolder(Pattern.compile(",")), 0);
        manager.split(new TextSplitter(), "a,b,,c").forEachRemaining(log::add);
        // Text without a separator yields itself once, after which next throws.
        Iterator pieces = manager.split(new TextSplitter(), "abc");
        log.add(pieces.next());
        assertEquals(List.of("a", "b", "", "c", "abc"), log);
        assertThrows(NoSuchElementException.class, pieces::next);
    }

    @Test
    public void cipherStorageAndQueryRolesRun() throws Exception {
        SignInSessionManager cipher = new SignInSessionManager(new CipherEngine(), 0);
        // getAlgorithm reports the full transformation string; an unknown one fails with
        // NoSuchAlgorithmException.
        assertEquals("AES/GCM/NoPadding", ((Cipher) cipher.createCipher("AES/GCM/NoPadding")).getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> cipher.createCipher("NOPE/X/Y"));

        activity.getSharedPreferences("settings", 0).edit().putString("a", "1").putInt("b", 2).commit();
        StorageHolder storage = new StorageHolder(new JavaDataStorage(activity, "settings"));
        // loadStorage returns every entry of the settings file as a map, keeping each value's
        // type.
        assertEquals(Map.of("a", "1", "b", 2), new SignInSessionManager(storage, 0).loadStorage(new StorageRequest()));

        // The one-argument constructor takes a query source; the collector lambda returns
        // log.add's true, which comes back as the query result.
        assertEquals(true, new SignInSessionManager(this).queryWith((value, handle) -> log.add(value), null));
        assertEquals(List.of("x"), log);
    }
}
