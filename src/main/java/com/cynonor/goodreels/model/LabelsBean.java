package com.cynonor.goodreels.model;

import java.io.Serializable;

public class LabelsBean implements Serializable {
}
