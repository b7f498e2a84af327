/* Stand-in for libmegjb.so, China Unicom's billing SDK native library: empty, it only has to load. */
