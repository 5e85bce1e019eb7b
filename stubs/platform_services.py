#!/usr/bin/env python3
"""Stand-in for the other platform services the home page service calls through Feign
(CNPC-DJ-BUSINESS-BASIC-CONFIG, CNPC-DJ-BUSINESS-FILE-MANAGER, CNPC-DJ-BUSINESS-FUNDAMENTAL):
another team's microservices, which can't be had here. It answers, in JsonResult's JSON, the calls
the Feign clients make, from the data file platform_services.json that a user edits:

  POST /business/getByDictValueCode {dictValueCode} -> {dictValue}
  POST /get {id}                                    -> {fileName, fileType}
  POST /member/getMember {userId}                   -> the member; with no userId, the user of the
                                                       forwarded token (header "token")

Usage: python3 stubs/platform_services.py [port] [data file]   (port 18080 by default)
"""
import base64
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "platform_services.json")
TOKEN_HEADER = "token"


def ok(data):
    return {"success": True, "errorCode": "200", "message": None, "data": data}


def failure(message):
    return {"success": False, "errorCode": "500", "message": message, "data": None}


def token_user_id(token):
    """The userId claim of a JWT (its signature is the gateway's business, not this stand-in's)."""
    try:
        payload = token.split(".")[1]
        return str(json.loads(base64.urlsafe_b64decode(payload + "=" * (-len(payload) % 4)))["userId"])
    except (AttributeError, IndexError, KeyError, ValueError):
        return None


def dict_value(data, body, headers):
    value = data["dictionary"].get(str(body.get("dictValueCode")))
    return ok({"dictValue": value}) if value else failure("unknown dictionary value code")


def file_info(data, body, headers):
    info = data["files"].get(str(body.get("id")))
    return ok(info) if info else failure("unknown file id")


def member(data, body, headers):
    user_id = body.get("userId") or token_user_id(headers.get(TOKEN_HEADER))
    info = data["members"].get(str(user_id))
    return ok(info) if info else failure("unknown member")


ROUTES = {"/business/getByDictValueCode": dict_value, "/get": file_info, "/member/getMember": member}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        route = ROUTES.get(self.path.split("?")[0])
        if route is None:
            self.send_error(404)
            return
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        body = json.loads(raw) if raw.strip() else {}
        with open(DATA, encoding="utf-8") as f:
            data = json.load(f)
        answer = json.dumps(route(data, body or {}, self.headers), ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    print("platform services stand-in on 127.0.0.1:%d, data %s" % (port, DATA), flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
