// Part of the xUtils 2 stand-in: the https socket factory of HttpUtils. httpclient's own
// org.apache.http.conn.ssl classes are shadowed by Android's older ones at run time, so this one
// layers the JVM's default SSLSocketFactory (the trust store setting decides which certificates
// are trusted) over a plain socket and has the handshake check the host name.
package com.lidroid.xutils.http;

import org.apache.http.conn.HttpInetSocketAddress;
import org.apache.http.conn.scheme.SchemeLayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory implements SchemeLayeredSocketFactory {

    private final SSLSocketFactory ssl = (SSLSocketFactory) SSLSocketFactory.getDefault();

    @Override
    public Socket createSocket(HttpParams params) {
        return new Socket();
    }

    @Override
    public Socket connectSocket(Socket socket, InetSocketAddress remote, InetSocketAddress local,
            HttpParams params) throws IOException {
        Socket plain = socket != null ? socket : new Socket();
        if (local != null) {
            plain.bind(local);
        }
        plain.connect(remote, HttpConnectionParams.getConnectionTimeout(params));
        plain.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        String host = remote instanceof HttpInetSocketAddress
                ? ((HttpInetSocketAddress) remote).getHttpHost().getHostName() : remote.getHostName();
        return createLayeredSocket(plain, host, remote.getPort(), params);
    }

    @Override
    public Socket createLayeredSocket(Socket socket, String host, int port, HttpParams params) throws IOException {
        SSLSocket secure = (SSLSocket) ssl.createSocket(socket, host, port, true);
        SSLParameters parameters = secure.getSSLParameters();
        parameters.setEndpointIdentificationAlgorithm("HTTPS");
        secure.setSSLParameters(parameters);
        secure.startHandshake();
        return secure;
    }

    @Override
    public boolean isSecure(Socket socket) {
        return true;
    }
}
