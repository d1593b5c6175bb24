/*
 * Reads a whole okhttp response body into memory, parses it as a protobuf GraphData.Graph, caches
 * the graph in a field and returns it; a null body returns null.
 */
package com.belsatra.outdoor.sdk.protobuff;

import java.io.IOException;

import graph.GraphData;

import okhttp3.ResponseBody;

public class BEProtoBufferReader {

    private static final String TAG = "BEProtoBufferReader";


    private GraphData.Graph graph;

    public GraphData.Graph getData(ResponseBody byteSource) throws IOException {

        if(byteSource != null)
        {
            graph = GraphData.Graph.parseFrom(byteSource.bytes());
            return graph;
        }
      return null;
    }
}
