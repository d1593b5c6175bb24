package com.belsatra.outdoor.sdk.protobuff;

import java.io.IOException;

import proto.GraphProtos;

import yz.k0_2;

public class BEProtoBufferReader {

    private static final String TAG = "BEProtoBufferReader";


    private GraphProtos.Graph graph;

    /**
     * Returns null for a null source; otherwise parses and caches the result in graph.
     */
    public GraphProtos.Graph getData(k0_2 byteSource) throws IOException {

        if(byteSource != null)
        {
            // Malformed bytes throw InvalidProtocolBufferException, an IOException.
            graph = GraphProtos.Graph.parseFrom(byteSource.O2());
            return graph;
        }
      return null;
    }
}
