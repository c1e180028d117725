/*
 * A Gson adapter that reads through its delegate unchanged but, when writing, may switch to the
 * adapter for the value's runtime class, so subclass fields are serialized.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class TypeAdapterWrapper<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public TypeAdapterWrapper(Gson gson2, TypeAdapter<T> typeAdapter, Type type2) {
        this.gson = gson2;
        this.delegate = typeAdapter;
        this.type = type2;
    }

    @Override
    public T read(JsonReader jsonReader) throws IOException {
        // Reading has no value to inspect yet, so the delegate for the declared type always reads.
        return this.delegate.read(jsonReader);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, T t) throws IOException {
        // Use the runtime type when the declared type is less specific
        Type runtimeTypeIfMoreSpecific = this.type;
        // Any plain Class, Object included, or a type variable is replaced by the value's class,
        // for example a declared Animal holding a Dog becomes Dog. Parameterized types and null
        // values keep the declared type.
        if (t != null && (runtimeTypeIfMoreSpecific == Object.class || runtimeTypeIfMoreSpecific instanceof TypeVariable || runtimeTypeIfMoreSpecific instanceof Class)) {
            runtimeTypeIfMoreSpecific = t.getClass();
        }
        TypeAdapter<T> typeAdapter = this.delegate;
        // When the value's class equals the declared class, the reference is unchanged and no
        // lookup happens.
        if (runtimeTypeIfMoreSpecific != this.type) {
            TypeAdapter<T> adapter = (TypeAdapter<T>) this.gson.getAdapter(TypeToken.get(runtimeTypeIfMoreSpecific));
            // Prefer a registered delegate over a reflective runtime-type adapter
            if (!(adapter instanceof ReflectiveTypeAdapterFactory.Adapter) || (typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                typeAdapter = adapter;
            }
        }
        typeAdapter.write(jsonWriter, t);
    }
}
