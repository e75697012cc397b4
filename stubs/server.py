#!/usr/bin/env python3
"""Stand-in for the photobooth app's backend server, which can't be had here.

It answers the one call that the app makes, POST order_history?&userid=N, from orders.json beside
this file, and serves the photo files that those orders link to from photos/.
Usage: python3 stubs/server.py [port]    (port 8080 by default, where the app looks)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        if url.path != "/order_history":
            return self.send_error(404)
        # The app sends "order_history?&userid=N"; parse_qs skips the empty first field.
        userid = parse_qs(url.query).get("userid", [""])[0]
        with open(os.path.join(HERE, "orders.json")) as f:
            orders = json.load(f).get(userid)
        if orders:
            photos = "http://%s/photos/" % self.headers["Host"]
            details = [dict(order, photo_link=[photos + name if name else "" for name in order["photo_link"]])
                       for order in orders]
            answer = {"status": "true", "details": details}
        else:
            answer = {"status": "false", "msg": "No order found"}
        self.reply("application/json", json.dumps(answer).encode())

    def do_GET(self):
        url = urlsplit(self.path).path
        path = os.path.join(HERE, "photos", os.path.basename(url))
        if not url.startswith("/photos/") or not os.path.isfile(path):
            return self.send_error(404)
        with open(path, "rb") as f:
            self.reply("image/png", f.read())

    def reply(self, kind, data):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print("order history stand-in on port %d" % port)
    HTTPServer(("", port), Handler).serve_forever()
