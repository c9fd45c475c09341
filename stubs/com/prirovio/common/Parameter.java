// Stand-in for the media SDK's common parameter type (com.prirovio.common, not served).
package com.prirovio.common;

public class Parameter {
}
