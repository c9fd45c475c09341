// Stand-in for the live player engine's network client (com.ss.videoarch.liveplayer, not served):
// the engine asks it for its stream data; Result carries what came back.
package com.ss.videoarch.liveplayer;

import org.json.JSONObject;

public interface INetworkClient {
    Result doRequest(String url, String host);

    final class Result {
        public final JSONObject response;
        public final String body;
        public final String header;
        public final Exception e;

        private Result(Builder b) {
            response = b.response;
            body = b.body;
            header = b.header;
            e = b.e;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private JSONObject response;
            private String body;
            private String header;
            private Exception e;

            public Builder setResponse(JSONObject response) {
                this.response = response;
                return this;
            }

            public Builder setBody(String body) {
                this.body = body;
                return this;
            }

            public Builder setHeader(String header) {
                this.header = header;
                return this;
            }

            public Builder setException(Exception e) {
                this.e = e;
                return this;
            }

            public Result build() {
                return new Result(this);
            }
        }
    }
}
