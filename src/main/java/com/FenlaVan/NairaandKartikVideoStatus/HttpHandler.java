package com.FenlaVan.NairaandKartikVideoStatus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET. When the system property api.host (e.g. http://127.0.0.1:8080) is set, every
 * request goes to that host instead, with its path and query kept.
 */
public class HttpHandler {

    /**
     * Returns the response body, or null when the request fails or the server answers an error.
     */
    public String makeServiceCall(String reqUrl) {
        try {
            URL url = new URL(reqUrl);
            String host = System.getProperty("api.host");
            if (host != null && !host.isEmpty()) {
                url = new URL(host + url.getFile());
            }
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // getInputStream throws on error status codes, which the catch turns into null.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings and each line gets '\n' back, so the body always
                // ends with a newline and CRLF becomes LF.
                sb.append(line).append('\n');
            }
            reader.close();
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
