/*
 * Robolectric tests for small library helpers taken one at a time: a JSON type adapter wrapper, an
 * image display task and image type reader, radix tables, collection and iterator helpers,
 * descriptor filters and data classes, and coroutine dispatcher names. Each test builds its inputs
 * by hand and pins exact results, such as strings, masks and numbers. A change in formatting, key
 * order or bit values therefore shows up directly as a failed assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.common.collect.ImmutableSortedMap;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Base and Sub give a declared type that differs from the runtime type, so the wrapper's
     * choice of adapter shows in the output.
     */
    static class Base {
        int a = 1;
    }

    static class Sub extends Base {
        int b = 2;
    }

    @Test
    public void typeAdapterWritesTheRuntimeTypeButKeepsACustomDelegate() throws Exception {
        Gson gson = new Gson();
        // With Gson's reflective adapter as the delegate, a Sub declared as Base is written with
        // the runtime type's adapter, giving {"b":2,"a":1} with the subclass field first.
        assertEquals("{\"b\":2,\"a\":1}", new TypeAdapterWrapper<>(gson, gson.getAdapter(Base.class), Base.class).toJson(new Sub()));
        TypeAdapter<Base> custom = new TypeAdapter<Base>() {
            @Override
            public void write(JsonWriter out, Base value) throws java.io.IOException {
                out.value("custom");
            }

            @Override
            public Base read(JsonReader in) throws java.io.IOException {
                in.skipValue();
                return new Base();
            }
        };
        // A custom delegate is kept even for a Sub, so the output is "custom"; reading also goes
        // through it and returns a new Base whose a is 1.
        TypeAdapterWrapper<Base> wrapper = new TypeAdapterWrapper<>(gson, custom, Base.class);
        assertEquals("\"custom\"", wrapper.toJson(new Sub()));
        assertEquals(1, wrapper.fromJson("{}").a);
    }

    @Test
    public void displayBitmapTaskShowsOrCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewAware aware = new ImageViewAware(new ImageView(activity));
        // cacheKeysForImageAwares maps a view's id to the cache key that view is currently waiting
        // for.
        ImageLoaderEngine engine = new ImageLoaderEngine();
        List<String> events = new ArrayList<>();
        SimpleImageLoadingListener listener = new SimpleImageLoadingListener() {
            @Override public void onLoadingComplete(String uri, View view, Bitmap bitmap) { events.add("complete " + uri); }
            @Override public void onLoadingCancelled(String uri, View view) { events.add("cancelled " + uri); }
        };
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ImageLoadingInfo info = new ImageLoadingInfo("file://a", aware, "a_4x4",
                new ImageLoadingInfo.Options(new SimpleBitmapDisplayer()), listener);

        // The engine's key for the view, b_4x4, differs from the task's key, a_4x4, so this run
        // reports cancelled and displays nothing.
        engine.cacheKeysForImageAwares.put(aware.getId(), "b_4x4");
        new DisplayBitmapTask(bitmap, info, engine, LoadedFrom.DISC_CACHE).run();
        // With matching keys the bitmap is displayed, the listener hears complete, and the view's
        // entry is removed from the map.
        engine.cacheKeysForImageAwares.put(aware.getId(), "a_4x4");
        new DisplayBitmapTask(bitmap, info, engine, LoadedFrom.DISC_CACHE).run();
        assertEquals("[cancelled file://a, complete file://a]", events.toString());
        assertSame(bitmap, ((BitmapDrawable) ((ImageView) aware.getWrappedView()).getDrawable()).getBitmap());
        assertTrue(engine.cacheKeysForImageAwares.isEmpty());
    }

    @Test
    public void imageTypeIsReadThroughGlidesParsers() throws Exception {
        File png = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The rewinder holds a read-only descriptor for the temporary PNG; ImageTypeReader reads
        // the header through it, borrows buffers from the LruArrayPool and asks the given parser
        // for the type.
        ParcelFileDescriptorRewinder holder = new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY));
        ImageHeaderParser.ImageType type = new ImageTypeReader(holder, new LruArrayPool()).getImageType(new DefaultImageHeaderParser());
        // Checking the prefix accepts either PNG type, with or without alpha.
        assertTrue(type.name().startsWith("PNG"));

        // ListFactory.create is expected to return a new ArrayList.
        assertTrue(new ListFactory().create() instanceof ArrayList);
    }

    @Test
    public void radixTablesHoldTheUnsignedMaximumByRadix() {
        // For radix 10, 2^64 − 1 = 18446744073709551615 divides into 1844674407370955161 with
        // remainder 5; for radix 2 the quotient is 2^63 − 1, Long.MAX_VALUE, and for radix 16 the
        // remainder is 15.
        assertEquals(1844674407370955161L, RadixTables.maxUnsignedDivByRadix[10]);
        assertEquals(5, RadixTables.maxUnsignedRemByRadix[10]);
        assertEquals(19, RadixTables.maxDigitsByRadix[10]);
        assertEquals(Long.MAX_VALUE, RadixTables.maxUnsignedDivByRadix[2]);
        assertEquals(15, RadixTables.maxUnsignedRemByRadix[16]);
        assertEquals(16, RadixTables.maxDigitsByRadix[16]);
    }

    @Test
    public void sortedMapAdderAndTransformingIterator() {
        ImmutableSortedMap.Builder<Integer, String> builder = ImmutableSortedMap.naturalOrder();
        // The key function is the string length and the value function is identity; entries added
        // out of order come back sorted by key as {1=a, 3=ccc}.
        SortedMapEntryAdder adder = new SortedMapEntryAdder(s -> ((String) s).length(), s -> s);
        adder.accept(builder, "ccc");
        adder.accept(builder, "a");
        assertEquals("{1=a, 3=ccc}", builder.build().toString());

        List<String> source = new ArrayList<>(Arrays.asList("1", "22"));
        // Each element passes through transform on the way out, while remove goes to the source
        // iterator, so removing after the first next drops "1" from the source list.
        Iterator<Integer> lengths = new TransformingIterator<String, Integer>(source.iterator()) {
            @Override
            public Integer transform(String input) {
                return input.length();
            }
        };
        assertEquals(1, (int) lengths.next());
        lengths.remove();
        assertEquals(2, (int) lengths.next());
        assertFalse(lengths.hasNext());
        assertEquals(Collections.singletonList("22"), source);
    }

    @Test
    public void kotlinIteratorsStepAndEnd() {
        // Over a one-element array the second next throws NoSuchElementException and hasNext stays
        // false.
        ArrayIterator<String> array = new ArrayIterator<>(new String[]{"a"});
        assertEquals("a", array.next());
        assertThrows(NoSuchElementException.class, array::next);
        assertFalse(array.hasNext());

        // From 'a' to 'e' with step 2 yields a, c, e, so the end is included; a start past the end
        // with a positive step yields nothing.
        CharProgressionIterator chars = new CharProgressionIterator('a', 'e', 2);
        StringBuilder seen = new StringBuilder();
        while (chars.hasNext()) {
            seen.append(chars.next());
        }
        assertEquals("ace", seen.toString());
        assertThrows(NoSuchElementException.class, chars::next);
        assertFalse(new CharProgressionIterator('c', 'a', 1).hasNext());

        // next boxes the value from nextShort, so the first call returns the Short 2.
        ShortIterator shorts = new ShortIterator() {
            short left = 2;
            @Override public boolean hasNext() { return left > 0; }
            @Override public short nextShort() { return left--; }
        };
        assertEquals(Short.valueOf((short) 2), shorts.next());
    }

    @Test
    public void descriptorKindsAndDescriptors() {
        // ALL_KINDS_MASK 63 covers the low six bits, and VALUES_MASK combines bits 2, 16 and 32.
        assertEquals(63, DescriptorKindFilter.ALL_KINDS_MASK);
        assertEquals(2 | 16 | 32, DescriptorKindFilter.VALUES_MASK);
        DescriptorKindExclude packages = new DescriptorKindExclude() {
            @Override public int getFullyExcludedDescriptorKinds() { return DescriptorKindFilter.PACKAGES_MASK; }
            @Override public String toString() { return "packages"; }
        };
        // The exclusion removes PACKAGES_MASK from 7, leaving 5, so PACKAGES_MASK is the 2 bit;
        // kind 4 is accepted, kind 2 was excluded and kind 0 matches no bit.
        DescriptorKindFilter filter = new DescriptorKindFilter(7, Collections.singletonList(packages));
        assertEquals(5, filter.getKindMask());
        assertTrue(filter.acceptsKind(4));
        assertFalse(filter.acceptsKind(2));
        assertFalse(filter.acceptsKind(0));
        assertEquals("DescriptorKindFilter(CLASSIFIERS_MASK | TYPE_ALIASES_MASK, [packages])", filter.toString());
        // ALL_KINDS_FILTER prints by its name instead of listing its bits.
        assertEquals("DescriptorKindFilter(ALL_KINDS_FILTER, [])", DescriptorKindFilter.ALL_KINDS_FILTER.toString());

        // Fragments compare equal by their FqName; an empty fragment lists no subpackages, finds
        // no class and rejects a null name with NullPointerException.
        EmptyPackageFragment fragment = new EmptyPackageFragment(new FqName("kotlin.io"));
        assertEquals(fragment, new EmptyPackageFragment(new FqName("kotlin.io")));
        assertNotEquals(fragment, new EmptyPackageFragment(new FqName("kotlin")));
        assertEquals("unnamed.EmptyPackageFragment: kotlin.io", fragment.toString());
        assertTrue(fragment.getSubPackages().isEmpty());
        assertNull(fragment.findClass(new FqName("kotlin.io.File")));
        assertThrows(NullPointerException.class, () -> new EmptyPackageFragment(null));

        PropertyDescriptor property = new PropertyDescriptor() { };
        // The wrapper exposes as correspondingProperty the very property it was built with.
        assertSame(property, new AnnotatedProperty(new Annotations() { }, property).correspondingProperty);

        // Equality covers all four fields, and toString prints them in constructor order with
        // field names.
        IncompatibleVersionError<String> error = new IncompatibleVersionError<>("1.4", "1.9", "a/B.class", new ClassIdentifier("a/B"));
        assertEquals(error, new IncompatibleVersionError<>("1.4", "1.9", "a/B.class", new ClassIdentifier("a/B")));
        assertEquals("IncompatibleVersionErrorData(actualVersion=1.4, expectedVersion=1.9, filePath=a/B.class, classId=a/B)", error.toString());
    }

    @Test
    public void dispatcherNames() {
        // The shared main dispatcher prints as Dispatchers.Main, and its immediate form adds
        // .immediate.
        MainDispatcherBase main = MainDispatcherHolder.dispatcher;
        assertEquals("Dispatchers.Main", main.toString());
        assertEquals("Dispatchers.Main.immediate", main.getImmediate().toString());
        HandlerThread thread = new HandlerThread("other");
        thread.start();
        LooperDispatcher other = new LooperDispatcher(thread.getLooper());
        // A dispatcher on any other looper has no name, so it prints as LooperDispatcher@ followed
        // by its hex address.
        assertEquals("LooperDispatcher@" + DebugStrings.hexAddress(other), other.toString());
        // Quitting stops the handler thread so it does not outlive the test.
        thread.quit();
        // DEFAULT and IO are the same instances as SchedulerDispatcher's own, not copies.
        assertSame(SchedulerDispatcher.INSTANCE, DispatcherConstants.DEFAULT);
        assertSame(SchedulerDispatcher.IO_DISPATCHER, DispatcherConstants.IO);
    }

    @Test
    public void resourceLoaderFindsClassPathResources() {
        // A resource on the test classpath is found, while a missing path gives null rather than
        // throwing.
        assertNotNull(new ResourceLoader().loadResource("robolectric.properties"));
        assertNull(new ResourceLoader().loadResource("no/such/resource"));
    }
}
