#!/usr/bin/env python3
"""Stand-in for the app's own server, which can't be had here. It holds no replies of its own.

    python3 stubs/server/server.py [--port 8077] [--replies DIR] [--log FILE]

- POST /api (the current screens): the JSON body's head.action number picks the reply file
  DIR/<action>.json.
- Any other path (uploads, the older screens' ApiUrls paths): DIR/<path>.json, the path without
  its leading slash, e.g. DIR/upload/avatar.json for /upload/avatar.
- A call with no reply file gets the app's own error form: {"code": 404, "msg": "..."}.
- Each request is appended to the log as one JSON line: method, path, action (or null) and body.
The reply files hold what the app's result classes read: code (200 for success), msg and data.
"""
import argparse, json, os, sys, threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

LOCK = threading.Lock()


def action_of(body):
    try:
        return int(json.loads(body)['head']['action'])
    except (ValueError, KeyError, TypeError):
        return None


class Handler(BaseHTTPRequestHandler):
    replies = '.'
    log = None

    def do_POST(self):
        self.answer()

    def do_GET(self):
        self.answer()

    def answer(self):
        length = int(self.headers.get('Content-Length') or 0)
        body = self.rfile.read(length).decode('utf-8', 'replace') if length else ''
        path = urlsplit(self.path).path
        action = action_of(body) if path == '/api' else None
        name = '%d.json' % action if action is not None else path.strip('/') + '.json'
        with LOCK, open(self.log, 'a', encoding='utf-8') as f:
            f.write(json.dumps({'method': self.command, 'path': path, 'action': action,
                                'body': body}, ensure_ascii=False) + '\n')
        reply_file = os.path.join(self.replies, name)
        if path.strip('/') and os.path.isfile(reply_file):
            with open(reply_file, 'rb') as f:
                reply = f.read()
        else:
            what = 'action %d' % action if action is not None else path
            reply = json.dumps({'code': 404, 'msg': 'no reply for ' + what}).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=8077)
    parser.add_argument('--replies', default='replies')
    parser.add_argument('--log', default='requests.log')
    args = parser.parse_args()
    Handler.replies = os.path.abspath(args.replies)
    Handler.log = os.path.abspath(args.log)
    server = ThreadingHTTPServer(('localhost', args.port), Handler)
    print('serving on http://localhost:%d, replies from %s, log in %s'
          % (server.server_address[1], Handler.replies, Handler.log), flush=True)
    server.serve_forever()


if __name__ == '__main__':
    sys.exit(main())
