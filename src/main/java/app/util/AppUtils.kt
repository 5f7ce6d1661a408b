/*
 * Groups stateless helpers that join mixed values into strings, append to StringBuilders passed in
 * by callers, log through android.util.Log or the platform Logger, and read binder interfaces out
 * of Parcels. No state is kept between calls. The helpers that take a builder write into that same
 * builder, and most of them return its whole contents, not only the part they appended.
 */
package app.util

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.ads.zzbu
import com.google.android.gms.internal.measurement.zzbl
import lib.coroutines.CoroutineUtils
import lib.platform.core.Options
import lib.platform.services.binder.BinderInterface
import lib.platform.services.common.ListChecks
import lib.platform.services.internal.Logger
import lib.platform.services.internal.ParcelHelper
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser

object AppUtils {
    fun concat3(a: String, b: String, c: String): String {
        return a + b + c
    }
    fun concatLong(a: String, value: Long): String {
        return a + value
    }

    fun concatLongSuffix(prefix: String, value: Long, suffix: String): String {
        return prefix + value + suffix
    }

    /**
     * Anything already in the builder stays at the front of the returned string, followed by the
     * parser's position text and the suffix.
     */
    fun appendParserPosition(parser: XmlPullParser, builder: StringBuilder, suffix: String): String {
        builder.append(parser.getPositionDescription())
        builder.append(suffix)
        return builder.toString()
    }

    fun appendIntString(builder: StringBuilder, prefix: Int, text: String): String {
        builder.append(prefix)
        builder.append(text)
        return builder.toString()
    }

    fun appendStrings(builder: StringBuilder, prefix: String, text: String): String {
        builder.append(prefix)
        builder.append(text)
        return builder.toString()
    }

    fun concat5(a: String, b: String, c: String, d: String, e: String): String {
        return a + b + c + d + e
    }

    fun setWindowBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    fun concatIntPair(a: String, b: Int, prefix: String, c: Int): String {
        return a + b + prefix + c
    }

    /**
     * Entries are written in argument order. When two keys are equal, the later value wins, and
     * any existing entry under those keys is overwritten.
     */
    fun putIntEntries(
        value1: Int, map: HashMap<String, Int>, key1: String,
        value2: Int, key2: String,
        value3: Int, key3: String,
        value4: Int, key4: String
    ) {
        map[key1] = value1
        map[key2] = value2
        map[key3] = value3
        map[key4] = value4
    }

    fun logDebug(msg: String, value: Int, tag: String) {
        Log.d(tag, msg + value)
    }

    fun buildString3(a: String, b: String, c: String): StringBuilder {
        return StringBuilder().append(a).append(b).append(c)
    }

    fun buildString5(a: String, b: String, c: String, d: String, e: String): StringBuilder {
        return StringBuilder().append(a).append(b).append(c).append(d).append(e)
    }

    fun logWarning(msg: String, value: Int, tag: String) {
        Log.w(tag, msg + value)
    }

    /**
     * Unlike logDebug and logWarning, this routes through the platform Logger instead of
     * android.util.Log.
     */
    fun logError(msg: String, value: Int, tag: String) {
        Logger.e(tag, msg + value)
    }

    fun appendViewDescription(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.A())
        return builder.toString()
    }

    /**
     * Shifts value by base, scales it, then offsets it: value 5, base 2, scale 10 and offset 1
     * give (5 - 2) * 10 + 1 = 31.
     */
    fun lerpScaled(value: Float, base: Float, scale: Float, offset: Float): Float {
        return (value - base) * scale + offset
    }

    fun logWarningMessage(msg: String, value: String, tag: String) {
        Log.w(tag, msg + value)
    }

    /**
     * The map is copied first, so later edits to the caller's map do not show through. Writes to
     * the returned view throw UnsupportedOperationException.
     */
    fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<*, *> {
        return Collections.unmodifiableMap(HashMap(map))
    }

    fun concatInt(a: String, value: Int): String {
        return a + value
    }

    /**
     * Multiplies before the truncating integer division: 7, 3, 2, 1 give 21 / 2 = 10, plus 1 = 11.
     * The product can overflow Int, and a multiplier of 0 throws ArithmeticException.
     */
    fun scaleInt(value: Int, numerator: Int, multiplier: Int, offset: Int): Int {
        return value * numerator / multiplier + offset
    }

    /**
     * Int arithmetic wraps on overflow, so the result may be negative.
     */
    fun hashMix(str: String, seed: Int, prime: Int): Int {
        return (str.hashCode() + seed) * prime
    }

    fun concatIntSuffix(a: String, value: Int, suffix: String): String {
        return a + value + suffix
    }

    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return prefix + fragment + suffix
    }

    /**
     * A null value is appended as the text null.
     */
    fun concatObject(prefix: String, value: Any?): String {
        return (prefix + value).toString()
    }

    fun concatStrings(a: String, b: String): String {
        return a + b
    }

    /**
     * The parcel is recycled right after the binder is read, so the caller must not use it again.
     */
    fun readInterfaceFromParcel(parcel: Parcel): BinderInterface {
        val result = BinderInterface.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return result
    }

    fun appendObject(builder: StringBuilder, prefix: Any?, text: String): String {
        builder.append(prefix)
        builder.append(text)
        return builder.toString()
    }

    /**
     * The message joins its parts directly: "size ", 12 and " too big" give "size 12 too big".
     */
    fun createException(
        prefix: String, value: Long, suffix: String, cause: Throwable
    ): zzbu {
        return zzbu.zza(prefix + value + suffix, cause)
    }

    /**
     * throwOnFailure runs on the value first. The ref that is returned starts empty and never
     * receives the value.
     */
    fun newObjectRef(value: Any?): Ref.ObjectRef<Any?> {
        CoroutineUtils.throwOnFailure(value)
        return Ref.ObjectRef()
    }

    /**
     * Unlike the other builder helpers, this returns nothing, so the caller reads the builder
     * afterwards.
     */
    fun appendLong3(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
        builder.append(prefix)
        builder.append(value)
        builder.append(suffix)
    }

    fun buildIntString(prefix: String, value: Int, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    fun buildLongString(prefix: String, value: Long, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(value).append(suffix)
    }

    fun buildMixed5(a: String, value1: Int, b: String, value2: Int, c: String): StringBuilder {
        return StringBuilder().append(a).append(value1).append(b).append(value2).append(c)
    }

    fun concat4(a: String, b: String, c: String, d: String): String {
        return a + b + c + d
    }

    fun newBuilderForInt(value: Int): Options.Builder {
        val builder = Options.Builder()
        builder.setValue(value)
        return builder
    }

    /**
     * Reads the binder from p1 but recycles p2 through ParcelHelper, leaving p1 for the caller to
     * manage.
     */
    fun readInterfaceAndRecycle(p1: Parcel, p2: Parcel): BinderInterface {
        val result = BinderInterface.Stub.asInterface(p1.readStrongBinder())
        ParcelHelper.recycle(p2)
        return result
    }

    fun buildString1(a: String): StringBuilder {
        return StringBuilder().append(a)
    }

    fun buildString2(a: String, b: String): StringBuilder {
        return StringBuilder().append(a).append(b)
    }

    fun concatType(prefix: String, type: Type): String {
        return prefix + type
    }

    fun concatUri(prefix: String, uri: Uri): String {
        return prefix + uri
    }

    /**
     * The simple name is written on both sides of prefix: for String with "=" and ";" this appends
     * String=String;.
     */
    fun appendClassSimpleNames(cls: Class<*>, builder: StringBuilder, prefix: String, suffix: String): String {
        builder.append(cls.simpleName)
        builder.append(prefix)
        builder.append(cls.simpleName)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * index is checked against the list under the enum item's name, but the element returned is at
     * elementIndex, and list access throws IndexOutOfBoundsException if that index is out of
     * range.
     */
    fun getListItem(enumItem: zzbl, index: Int, list: List<Any?>, elementIndex: Int): Any? {
        ListChecks.checkIndex(enumItem.name(), index, list)
        return list[elementIndex]
    }

    /**
     * The Int is appended as decimal digits and the Char as-is, so 7 and 'x' add 7x after any
     * existing contents.
     */
    fun appendIntChar(builder: StringBuilder, prefix: Int, text: Char): String {
        builder.append(prefix)
        builder.append(text)
        return builder.toString()
    }
}
