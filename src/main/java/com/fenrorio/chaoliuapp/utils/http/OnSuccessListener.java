package com.fenrorio.chaoliuapp.utils.http;

import java.lang.reflect.ParameterizedType;

/**
 * Success callback of GsonHttpUtil. Subclass it with a concrete type, e.g.
 * new OnSuccessListener&lt;ReturnData&gt;() {...}; the reply is parsed into that type.
 */
public abstract class OnSuccessListener<T> {

	/**
	 * The class given for the index-th type argument of the subclass.
	 */
	public Class<?> getGenericType(int index) {
		ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
		return (Class<?>) type.getActualTypeArguments()[index];
	}

	public abstract void onSuccess(T t);
}
