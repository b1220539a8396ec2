/*
 * Reads a status line, the headers and a Content-Length body from the stream under one shared
 * deadline. It then hands the body to DeviceUtils.parseUploadAddresses, which fills the list that
 * getAddresses returns as an array. getAddresses has nothing to give until read has returned this;
 * a null from read means the reply was not a usable 200 with a body.
 */
package com.zentezo.carfm.network.upload;

import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.net.heartbeat.HostAddress;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * The address list (HTTP DNS) the upload host sends unasked on a connection to its resolved
 * address: an HTTP/1.x response whose body lists the upload servers as
 * DeviceUtils.parseUploadAddresses reads them (u16 n, n x 6 bytes skipped, u16 m, m x (IPv4,
 * u16 port), big-endian).
 */
final class HttpDnsResponse {

    private final List addresses = new ArrayList();

    /**
     * Reads the whole response within ms milliseconds. Returns this for a 200 with a body, else
     * null; a stream that ends or a reply that takes longer throws.
     */
    final HttpDnsResponse read(InputStream in, int ms) throws IOException {
        // The deadline is tested between reads, after each one returns, and not while a single
        // read blocks.
        long deadline = System.currentTimeMillis() + ms;
        String[] status = readLine(in, deadline).split(" ");
        // For example "HTTP/1.1 200 OK" splits into three parts and passes, while "HTTP/1.1 404
        // Not Found" returns null before any header is read.
        if (status.length < 2 || !status[0].startsWith("HTTP/") || !status[1].equals("200")) {
            return null;
        }
        int length = 0;
        String line;
        // Headers end at the first empty line. Content-Length is matched without regard to case,
        // and the last one seen wins; a value that is not a number throws NumberFormatException.
        while ((line = readLine(in, deadline)).length() > 0) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(line.substring(colon + 1).trim());
            }
        }
        // A missing or zero Content-Length means no body is read and read gives null.
        if (length <= 0) {
            return null;
        }
        byte[] body = new byte[length];
        // A single read may return fewer bytes than asked, so the loop runs until exactly length
        // bytes are in body.
        for (int off = 0; off < length; ) {
            int n = in.read(body, off, length - off);
            if (n < 0) {
                throw new EOFException("address list ended after " + off + " bytes");
            }
            off += n;
            checkDeadline(deadline);
        }
        DeviceUtils.parseUploadAddresses(addresses, body);
        return this;
    }

    final HostAddress[] getAddresses() {
        return (HostAddress[]) addresses.toArray(new HostAddress[addresses.size()]);
    }

    /** One header line without its CR LF. */
    private static String readLine(InputStream in, long deadline) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        // Reading one byte at a time takes nothing past the blank line, so the body read starts on
        // its first byte. A CR is dropped wherever it appears in the line.
        while ((c = in.read()) != '\n') {
            if (c < 0) {
                throw new EOFException("address list ended in its header");
            }
            if (c != '\r') {
                line.write(c);
            }
            checkDeadline(deadline);
        }
        // ISO-8859-1 maps every byte to exactly one char, so any header bytes decode without
        // error.
        return line.toString("ISO-8859-1");
    }

    private static void checkDeadline(long deadline) throws SocketTimeoutException {
        if (System.currentTimeMillis() > deadline) {
            throw new SocketTimeoutException("address list not read in time");
        }
    }
}
