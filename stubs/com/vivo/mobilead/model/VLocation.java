package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK (stubs/): called members only, see standin.StandIn. */
public class VLocation {
}
