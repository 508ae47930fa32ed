// Stand-in for Firebase Realtime Database under its obfuscated name (g_2 = FirebaseDatabase: b() getInstance, e() getReference).
package t4;

import com.google.firebase.database.FirebaseDatabase;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private g_2() {
    }

    public static g_2 b() {
        return INSTANCE;
    }

    public d_2 e() {
        return new d_2(FirebaseDatabase.getInstance().getReference());
    }
}
