/*
 * Replacement for the app's web pages (see ApiServer): the terms of use, the training page, which
 * talks to the app through its JSCall interface, and the invitation page that shares link to.
 */
package apiserver;

import java.util.HashMap;
import java.util.Map;

final class Pages {
    static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("terms.html", "<html><body><h1>Terms of use</h1>"
                + "<p>The app keeps the classes, students, notices, homework and photos that teachers enter,"
                + " for the teachers and parents of each class.</p></body></html>");
        PAGES.put("train.html", "<html><body><h1>Training</h1>"
                + "<p><a href=\"#\" onclick=\"JSCall.showDlgToWatchVideo('video=Storytelling');return false;\">Storytelling</a></p>"
                + "<p><a href=\"#\" onclick=\"JSCall.showDlgToWatchVideo('video=Songs');return false;\">Songs and rhymes</a></p>"
                + "<p id=\"player\"></p>"
                + "<script>function playvideo(token) {"
                + " var xhr = new XMLHttpRequest(); xhr.open('POST', '{base}Tint/update');"
                + " xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');"
                + " xhr.onload = function() { document.getElementById('player').innerText = JSON.parse(xhr.responseText).msg; };"
                + " xhr.send('token=' + encodeURIComponent(token) + '&type=5'); }</script></body></html>");
        PAGES.put("download.html", "<html><body><h1>Teacher</h1><p>Install the app and scan the class QR code to join the class.</p></body></html>");
    }
}
