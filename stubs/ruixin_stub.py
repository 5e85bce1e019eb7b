#!/usr/bin/env python3
"""Stand-in for the Ruixin platform, another company's server that can't be had here.

Reached as an HTTP proxy (run the SDK's JVM with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT):
it answers the SDK's config file and then the calls the ruixin module makes, from the data in ruixin.json:
  GET  .../api/v2/api_url.txt                   the URL map (<ENV>_HOST, MANAGEMENT_URL, ...)
  POST <MANAGEMENT_URL>/api/appauth/check       res_code C000 when key_signature = md5(appId|appKey)
  POST <OFFICAL_ACCOUNT_URL_V1>/manager/V1/item/publish4multi
                                                checks md5(authkey|time) of the account and client,
                                                appends the message to published.log
  POST <AUTH_URL>/get_user_by_token             the user of the token
Usage: python3 stubs/ruixin_stub.py [port]     (default 18090)
"""
import hashlib
import json
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "ruixin.json"), encoding="utf-8") as f:
    DATA = json.load(f)
CONFIG = DATA["config"]
API_HOSTS = {urlsplit(v).netloc for k, v in CONFIG.items() if k.endswith("_HOST")}
LOG = os.path.join(HERE, "published.log")


def md5(text):
    return hashlib.md5(text.encode("utf-8")).hexdigest()


def check_app(form):
    app_id, signature = form.get("app_id", ""), form.get("key_signature", "")
    if app_id in DATA["apps"] and signature == md5(app_id + "|" + DATA["apps"][app_id]):
        return {"res_code": "C000", "res_msg": "ok"}
    return {"res_code": "E001", "res_msg": "unknown app id or wrong key signature"}


def publish(form):
    request = json.loads(form.get("request_data", "{}"))
    special, common = request.get("special", {}), request.get("common", {})
    account = DATA["accounts"].get(special.get("node_id"))
    if account is None:
        return {"success": False, "err_code": "E101", "err_msg": "unknown official account"}
    if (common.get("client_id") != account["client_id"]
            or common.get("signature") != md5(account["auth_key"] + "|" + str(special.get("time")))):
        return {"success": False, "err_code": "E102", "err_msg": "signature check failed"}
    item_id = "item-%d" % int(time.time() * 1000)
    record = {"item_id": item_id, "account": special["node_id"], "type": account["type"], "message": special}
    with open(LOG, "a", encoding="utf-8") as log:
        log.write(json.dumps(record, ensure_ascii=False) + "\n")
    return {"success": True, "result_data": {"item_id": item_id}}


def user_by_token(form):
    token = json.loads(form.get("request_data", "{}")).get("token")
    if token in DATA["users"]:
        return {"success": True, "result_data": DATA["users"][token]}
    return {"success": False, "err_code": "E201", "err_msg": "unknown token"}


POSTS = {
    CONFIG["MANAGEMENT_URL"] + "/api/appauth/check": check_app,
    CONFIG["OFFICAL_ACCOUNT_URL_V1"] + "/manager/V1/item/publish4multi": publish,
    CONFIG["AUTH_URL"] + "/get_user_by_token": user_by_token,
}


class Handler(BaseHTTPRequestHandler):
    def target(self):
        # Through a proxy the request line holds the absolute URI; a direct call names the host in a header.
        url = urlsplit(self.path)
        return url.netloc or self.headers.get("Host", ""), url.path

    def answer(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        host, path = self.target()
        if path == "/api/v2/api_url.txt":
            self.answer(200, CONFIG)
        else:
            self.answer(404, {"err_msg": "no such file: " + host + path})

    def do_POST(self):
        host, path = self.target()
        length = int(self.headers.get("Content-Length", 0))
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8")).items()}
        if host in API_HOSTS and path in POSTS:
            self.answer(200, POSTS[path](form))
        else:
            self.answer(404, {"success": False, "err_code": "E404", "err_msg": "no such call: " + host + path})


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18090
    print("Ruixin stand-in on 127.0.0.1:%d, published messages go to %s" % (port, LOG), flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
