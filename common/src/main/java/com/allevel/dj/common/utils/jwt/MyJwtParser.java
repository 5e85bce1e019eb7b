package com.allevel.dj.common.utils.jwt;

import io.jsonwebtoken.impl.DefaultJwtParser;

/**
 * The parser JWTHelper verifies tokens with.
 */
public class MyJwtParser extends DefaultJwtParser {
}
