// Stand-in for Firebase Realtime Database under its obfuscated name (d_2 = DatabaseReference: b(String) child, e(Object) setValue).
package t4;

import com.google.firebase.database.DatabaseReference;

public class d_2 {
    private final DatabaseReference reference;

    d_2(DatabaseReference reference) {
        this.reference = reference;
    }

    public d_2 b(String pathString) {
        return new d_2(reference.child(pathString));
    }

    public void e(Object value) {
        reference.setValue(value);
    }
}
