/*
 * Each public method locks on the class object, which all instances share, then loads the whole
 * cookie list from one Base64 preference, changes it and writes it back, so no two stores in the
 * process interleave a load and a save. Cookies are kept through Java serialization, which is why
 * addCookie copies any cookie that is not Serializable.
 */
package com.fenrorio.chaoliuapp.utils.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Cookie store kept in SharedPreferences, so cookies survive restarts. It holds nothing in
 * memory: every instance reads and writes the same file, so clearing one clears all.
 */
public class PersistentCookieStore implements CookieStore {

	private static final String NAME = "cookies";
	private static final String KEY = "list";

	private final SharedPreferences sp;

	public PersistentCookieStore(Context context) {
		sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Replaces a cookie of the same name, domain and path; an expired one is only removed.
	 */
	@Override
	public void addCookie(Cookie cookie) {
		if (cookie == null) {
			return;
		}
		synchronized (PersistentCookieStore.class) {
			List<Cookie> cookies = load();
			// Walks backwards so that removing entry i leaves the indexes still to visit
			// unchanged; every match is removed, duplicates included.
			for (int i = cookies.size() - 1; i >= 0; i--) {
				Cookie c = cookies.get(i);
				if (c.getName().equals(cookie.getName()) && same(c.getDomain(), cookie.getDomain())
						&& same(c.getPath(), cookie.getPath())) {
					cookies.remove(i);
				}
			}
			if (!cookie.isExpired(new Date())) {
				// A cookie that is not Serializable is rebuilt as a BasicClientCookie with its
				// name, value, domain, path, expiry, secure flag, version and comment; any other
				// attributes are dropped.
				cookies.add(cookie instanceof Serializable ? cookie : copy(cookie));
			}
			save(cookies);
		}
	}

	@Override
	public List<Cookie> getCookies() {
		synchronized (PersistentCookieStore.class) {
			return load();
		}
	}

	@Override
	public boolean clearExpired(Date date) {
		synchronized (PersistentCookieStore.class) {
			List<Cookie> cookies = load();
			boolean removed = false;
			for (int i = cookies.size() - 1; i >= 0; i--) {
				if (cookies.get(i).isExpired(date)) {
					cookies.remove(i);
					removed = true;
				}
			}
			// Nothing is written when no cookie had expired at date.
			if (removed) {
				save(cookies);
			}
			return removed;
		}
	}

	@Override
	public void clear() {
		synchronized (PersistentCookieStore.class) {
			// Empties the whole cookies file, so a later load gives an empty list.
			sp.edit().clear().apply();
		}
	}

	private static boolean same(String a, String b) {
		// Two null values count as equal.
		return a == null ? b == null : a.equals(b);
	}

	private static Cookie copy(Cookie cookie) {
		BasicClientCookie c = new BasicClientCookie(cookie.getName(), cookie.getValue());
		c.setDomain(cookie.getDomain());
		c.setPath(cookie.getPath());
		c.setExpiryDate(cookie.getExpiryDate());
		c.setSecure(cookie.isSecure());
		c.setVersion(cookie.getVersion());
		c.setComment(cookie.getComment());
		return c;
	}

	@SuppressWarnings("unchecked")
	private List<Cookie> load() {
		String text = sp.getString(KEY, null);
		// When no list is stored, or the data cannot be decoded or read, a new empty list is
		// returned instead of null.
		if (text != null) {
			try {
				ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
				List<Cookie> cookies = (List<Cookie>) in.readObject();
				in.close();
				return cookies;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return new ArrayList<Cookie>();
	}

	private void save(List<Cookie> cookies) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bos);
			// Writes a fresh ArrayList, so the stored object is an ArrayList whatever List was
			// passed in.
			out.writeObject(new ArrayList<Cookie>(cookies));
			out.close();
			sp.edit().putString(KEY, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
