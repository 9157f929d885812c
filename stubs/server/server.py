#!/usr/bin/env python3
"""Stand-in for the app's own server, which can't be had here. It holds no replies of its own.

    python3 stubs/server/server.py [--port 8077] [--replies DIR] [--log FILE]

- POST /api (the current screens): the JSON body's head.action number picks the reply file
  DIR/<action>.json.
- Any other path (uploads, the older screens' ApiUrls paths): DIR/<path>.json, the path without
  its leading slash, e.g. DIR/upload/avatar.json for /upload/avatar.
- A call with no reply file gets the app's own error form: {"code": 404, "msg": "..."}.
- PUT (an upload to the storage service, as the Aliyun OSS SDK sends it to the endpoint that the
  upload grant names: /<bucket>/<key> to a host it takes for an IP address, as it takes localhost
  under Robolectric, and /<key> to another host name): the body is kept as DIR/uploads/<path> and the answer is the service's: 200 with no body, the ETag (the
  body's MD5, quoted), Content-MD5, x-oss-hash-crc64ecma (CRC-64/ECMA-182 of the body) and an
  x-oss-request-id.
- POST / with a multipart form (the Qiniu storage's form upload, which the app's stand-in SDK sends
  to the norvozo.server host): the form's file is kept as DIR/uploads/<key> and the answer is the
  service's: 200 with {"hash": its etag, "key": key}. An upload token is the service's
  "<access key>:<sign>:<URL-safe Base64 of a JSON policy with a scope>"; any other is refused, as
  the service refuses it, with 401 {"error": "bad token"} (a reply that hands out such a token
  makes an upload fail).
- Each request is appended to the log as one JSON line: method, path, action (or null) and body
  (for an upload: "" and file, where it is kept).
The reply files hold what the app's result classes read: code (200 for success), msg and data.
"""
import argparse, base64, email, email.policy, hashlib, json, os, sys, threading, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

LOCK = threading.Lock()

# CRC-64/ECMA-182 in its reflected form, the one the storage service answers in
# x-oss-hash-crc64ecma (as an unsigned decimal).
CRC64_TABLE = []
for n in range(256):
    c = n
    for _ in range(8):
        c = (c >> 1) ^ 0xC96C5795D7870F42 if c & 1 else c >> 1
    CRC64_TABLE.append(c)


def crc64(data):
    c = 0xFFFFFFFFFFFFFFFF
    for b in data:
        c = CRC64_TABLE[(c ^ b) & 0xFF] ^ (c >> 8)
    return c ^ 0xFFFFFFFFFFFFFFFF


def qetag(data):
    """The Qiniu storage's hash of a file: SHA-1 of each 4 MB block, one block's with 0x16 before
    it, more blocks' SHA-1 of their SHA-1s with 0x96, in URL-safe Base64."""
    block = 4 * 1024 * 1024
    sums = [hashlib.sha1(data[i:i + block]).digest() for i in range(0, len(data), block)]
    if len(sums) <= 1:
        return base64.urlsafe_b64encode(b'\x16' + (sums or [hashlib.sha1(b'').digest()])[0]).decode()
    return base64.urlsafe_b64encode(b'\x96' + hashlib.sha1(b''.join(sums)).digest()).decode()


def token_ok(token):
    parts = token.split(':')
    try:
        return len(parts) == 3 and 'scope' in json.loads(
            base64.urlsafe_b64decode(parts[2] + '=' * (-len(parts[2]) % 4)))
    except (ValueError, TypeError):
        return False


def action_of(body):
    try:
        return int(json.loads(body)['head']['action'])
    except (ValueError, KeyError, TypeError):
        return None


class Handler(BaseHTTPRequestHandler):
    replies = '.'
    log = None

    def do_POST(self):
        if urlsplit(self.path).path == '/' and \
                self.headers.get('Content-Type', '').startswith('multipart/form-data'):
            self.form_upload()
        else:
            self.answer()

    def do_GET(self):
        self.answer()

    def do_PUT(self):
        data = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        path = urlsplit(self.path).path
        kept = os.path.join(self.replies, 'uploads', unquote(path).lstrip('/'))
        os.makedirs(os.path.dirname(kept), exist_ok=True)
        with open(kept, 'wb') as f:
            f.write(data)
        with LOCK, open(self.log, 'a', encoding='utf-8') as f:
            f.write(json.dumps({'method': 'PUT', 'path': path, 'action': None, 'body': '',
                                'file': kept}, ensure_ascii=False) + '\n')
        md5 = hashlib.md5(data)
        self.send_response(200)
        self.send_header('ETag', '"%s"' % md5.hexdigest().upper())
        self.send_header('Content-MD5', base64.b64encode(md5.digest()).decode())
        self.send_header('x-oss-hash-crc64ecma', str(crc64(data)))
        self.send_header('x-oss-request-id', uuid.uuid4().hex[:24].upper())
        self.send_header('Content-Length', '0')
        self.send_header('Connection', 'close')
        self.end_headers()

    def form_upload(self):
        data = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        form = email.message_from_bytes(b'Content-Type: ' + self.headers['Content-Type'].encode()
                                        + b'\r\n\r\n' + data, policy=email.policy.HTTP)
        fields = {part.get_param('name', header='content-disposition'): part.get_payload(decode=True)
                  for part in form.iter_parts()}
        token = fields.get('token', b'').decode('utf-8', 'replace')
        file = fields.get('file') or b''
        key = fields['key'].decode('utf-8') if 'key' in fields else qetag(file)
        kept = os.path.join(self.replies, 'uploads', key) if token_ok(token) else None
        if kept:
            os.makedirs(os.path.dirname(kept), exist_ok=True)
            with open(kept, 'wb') as f:
                f.write(file)
        with LOCK, open(self.log, 'a', encoding='utf-8') as f:
            f.write(json.dumps({'method': 'POST', 'path': '/', 'action': None, 'body': '',
                                'file': kept}, ensure_ascii=False) + '\n')
        reply = json.dumps({'hash': qetag(file), 'key': key} if kept else {'error': 'bad token'}).encode()
        self.send_response(200 if kept else 401)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(reply)))
        self.end_headers()
        self.wfile.write(reply)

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
