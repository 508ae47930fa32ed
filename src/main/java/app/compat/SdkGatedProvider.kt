/*
 * Chooses what b() returns by Android SDK level. It returns k8.a_2() when the level is 34 or
 * higher, or when the level cannot be read, and the superclass result otherwise; the level is read
 * once through reflection.
 */
package app.compat

open class SdkGatedProvider : b8.a_2() {
    private fun isSdkAtLeast(min: Int): Boolean {
        val sdk = BuildVersion.SDK_INT
        return sdk == null || sdk >= min
    }

    override fun b(): j8.c {
        return if (isSdkAtLeast(34)) {
            k8.a_2()
        } else {
            super.b()
        }
    }

    // Android SDK level read through reflection; null when unavailable or not positive.
    object BuildVersion {
        @JvmField
        val SDK_INT: Int? = runCatching {
            val cls = Class.forName("android.os.Build\$VERSION")
            (cls.getField("SDK_INT").get(null) as? Int)?.takeIf { it > 0 }
        }.getOrNull()
    }
}
