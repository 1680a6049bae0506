// Stand-in for Banner v1 (com.youth.banner): page change animations; the stand-in has the default one.
package com.youth.banner;

public enum Transformer {
    Default
}
