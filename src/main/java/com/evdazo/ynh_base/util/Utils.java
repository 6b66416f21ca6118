package com.evdazo.ynh_base.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static final Gson GSON = new Gson();

    /**
     * Parses json into the given type; null or empty json gives null.
     */
    public static <T> T parseObject(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    /**
     * The type arguments of the parameterized types among the given ones, in order; for the
     * interfaces of a ResponseCallBack&lt;Foo&gt; this is [Foo].
     */
    public static List<Type> MethodHandler(Type[] types) {
        List<Type> result = new ArrayList<>();
        for (Type type : types) {
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    result.add(argument);
                }
            }
        }
        return result;
    }
}
