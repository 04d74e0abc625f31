/*
 * Converts between JSON and Java objects or ArrayLists with Gson, taking the JSON from a string,
 * from API.getUrlContent, or from a file read through FileOperations, and writing serialized JSON
 * back through FileOperations. Every call shares the one gsonBuilder: it first registers graph
 * adapters for the classes returned by getCircularDependenciesClasses when that array is
 * non-empty, then creates a new Gson from the builder.
 */
package com.fennenex.utillibrary.IO;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.graph.GraphAdapterBuilder;

import java.util.ArrayList;

public class JsonHandler {
    /**
     * Public and shared by every method, so settings a caller adds here apply to all later calls
     * on this instance.
     */
    public GsonBuilder gsonBuilder;

    public JsonHandler() {
        gsonBuilder = new GsonBuilder();
    }

    /**
     * Skips registration when the class list is null or empty. Each class is added to a graph adapter,
     * which is then registered on the builder.
     */
    private <T> void registerCircularDependencies(GsonBuilder builder, Class<T> tClass) {
        Class[] circularDependencies = getCircularDependenciesClasses(tClass);
        if (circularDependencies != null && circularDependencies.length > 0) {
            GraphAdapterBuilder circularDependenciesWrapper = new GraphAdapterBuilder();
            for (Class dependency : circularDependencies) {
                circularDependenciesWrapper.addType(dependency);
            }
            // registerOn changes the shared builder, so the adapters stay in place for later calls
            // that use other classes.
            circularDependenciesWrapper.registerOn(builder);
        }
    }

    public <T> ArrayList<?> getParsedArray(String jsonString, Class<T> magicClass) {
        registerCircularDependencies(gsonBuilder, magicClass);
        // Gson returns null for a null or empty string instead of throwing; malformed JSON throws
        // JsonSyntaxException.
        return gsonBuilder.create().fromJson(jsonString, new ParameterizedArrayListType(magicClass));
    }

    public <T> ArrayList<?> getParsedArrayFromUrl(String urlString, Class<T> magicClass) {
        return getParsedArray(API.getUrlContent(urlString), magicClass);
    }

    public <T> Object getParsedObj(String jsonString, Class<T> magicClass) {
        registerCircularDependencies(gsonBuilder, magicClass);
        return gsonBuilder.create().fromJson(jsonString, magicClass);
    }

    public <T> Object getParsedObjFromUrl(String urlString, Class<T> magicClass) {
        String jsonString = API.getUrlContent(urlString);
        Log.d("jsonString", jsonString);
        return getParsedObj(jsonString, magicClass);
    }

    public <T> ArrayList<?> readArrayFromJsonFile(Context context, String filename, Class<T> magicClass) {
        return getParsedArray(FileOperations.readFile(context, filename), magicClass);
    }

    public <T> Object readObjFromJsonFile(Context context, String filename, Class<T> magicClass) {
        return getParsedObj(FileOperations.readFile(context, filename), magicClass);
    }

    public <T> String serializeArray(ArrayList<?> arrayList, Class<T> magicClass) {
        registerCircularDependencies(gsonBuilder, magicClass);
        return gsonBuilder.create().toJson(arrayList, new ParameterizedArrayListType(magicClass));
    }

    public <T> String serializeObj(Object obj, Class<T> magicClass) {
        registerCircularDependencies(gsonBuilder, magicClass);
        // Gson serializes by the given class, so fields that exist only on a runtime subclass of
        // obj are not written.
        return gsonBuilder.create().toJson(obj, magicClass);
    }

    public <T> void writeArrayToJsonFile(Context context, String filename, ArrayList<?> arrayList,
                                         Class<T> magicClass) {
        // Serialization finishes before the write, so a Gson failure throws before the file is
        // touched.
        FileOperations.writeToFile(context, filename, serializeArray(arrayList, magicClass));
    }

    public <T> void writeObjToJsonFile(Context context, String filename, Object obj, Class<T> magicClass) {
        FileOperations.writeToFile(context, filename, serializeObj(obj, magicClass));
    }

    @SuppressWarnings({"rawtypes", "unchecked", "unused"})
    public <T> Class[] getCircularDependenciesClasses(Class<T> tClass) {
        return null;
    }

}
